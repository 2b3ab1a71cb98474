/*
 * Shows each alarm-push device with a checkbox and lets the user turn push on or off for one
 * device or for all of them. Every request goes out as a broadcast. The replies reach receiver,
 * which sets volatile string flags and posts numbered messages to handler; only handler changes
 * dialogs, toasts and the list. Each request also starts a watcher thread that polls its flag and
 * posts message 0 or 6 if no reply arrives in time. isSetatSameTime blocks a second request while
 * one is pending, and receiver only listens between onResume and onPause.
 */
package com.briverex;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Obrotix.BroadcastType;
import com.Data.AlarmPushList;
import com.Data.CamerSQL;
import com.Data.DeveceInfo;
import com.Data.StaticString;
import com.umeng.analytics.MobclickAgent;
import com.yfClass.UtilYF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PushSettings extends Activity {
	private CamerSQL cameraDB = new CamerSQL(this);
	private List<HashMap<String, Object>> list = null;
	private List<DeveceInfo> devList = null;
	private MyAdapter adapter;
	/**
	 * Starts empty and is replaced by StaticString.pushlist when the list reply succeeds; row
	 * positions index this list and list in parallel.
	 */
	private ArrayList<AlarmPushList> alarmpushlist = new ArrayList<AlarmPushList>();
	ListView lv = null;
	private ImageButton btn_setalarmpush_back;
	private Button btn_setallopen;
	private Button btn_setallclose;
	/**off:设置关闭推送 on:设置打开推送 */
	private String pushState = "off";
	/**
	 * Device IDs collected as rows are switched on, rebuilt by handler messages 4 and 5.
	 */
	ArrayList<String> listStr = null;
	private Dialog myDialog;
	/**
	 * These flags hold "true" or "false" as strings. Receiver sets them and the watcher threads
	 * read and reset them, so volatile keeps each write visible across threads.
	 */
	private volatile String isGetlist = "false";
	private volatile String isSetallON = "false";
	private volatile String isSetallOFF = "false";
	private volatile String isSetoneON = "false";
	private volatile String isSetoneOFF = "false";
	/**
	 * Guard for every push request: it is "true" while one is pending, and every handler message
	 * sets it back to "false".
	 */
	private volatile String isSetatSameTime = "false";
	// 记录按下的是哪一个view，回来恢复状态
	private View myview;
	/**
	 * Stored together with myview so handler messages 2 and 3 can update the row that was tapped.
	 */
	private int myposition;
	protected static final String TAG = "PushSettings";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setalarmpush);
		// Asks for the device list; the reply comes back as MBeyesAlarmPush_Resp.
		Intent intent = new Intent();
		intent.setAction("MBeyesAlarmPush_Req");
		sendBroadcast(intent);
		myDialog = MyProgressDialog.show(this, getResources().getString(R.string.dialoginfo7), false, true);
		new Thread() {
			public void run() {
				try {
					// Waits at most 80 × 100 ms, about 8 seconds. If the reply sets isGetlist
					// first, the thread resets it and exits quietly; otherwise message 0 shows the
					// failure toast.
					for (int i = 0; i < 80; i++) {
						Thread.sleep(100);
						if ("true".equals(isGetlist)) {
							isGetlist = "false";
							return;
						}
					}
					handler.sendEmptyMessage(0);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		}.start();

		lv = findViewById(R.id.list_alarm_push);
		btn_setalarmpush_back = findViewById(R.id.btn_setalarmpush_back);
		btn_setallopen = findViewById(R.id.btn_setallopen);
		btn_setallclose = findViewById(R.id.btn_setallclose);
		btn_setalarmpush_back.setOnClickListener(clickListener);
		btn_setallopen.setOnClickListener(clickListener);
		btn_setallclose.setOnClickListener(clickListener);

		// No reply has arrived yet, so alarmpushlist is still empty and no rows are added; the
		// real rows come when message 1 calls this again.
		showCheckBoxListView();

		// Replaces the clickListener set on this button above, so the shared listener only handles
		// the back button.
		btn_setallopen.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The empty branch ignores the tap while another request is pending.
				if (isSetatSameTime.equals("true")) {
				} else {
					isSetatSameTime = "true";
					pushState = "on";
					Intent intent = new Intent();
					intent.putExtra(BroadcastType.I_SetAllAlarmPush, pushState);
					intent.setAction(BroadcastType.B_SetAllAlarmPush_REQ);
					sendBroadcast(intent);
					myDialog = MyProgressDialog.show(PushSettings.this,
							getResources().getString(R.string.dialoginfo1), false, true);
					new Thread() {
						@Override
						public void run() {
							try {
								// Times out after about 8 seconds with message 6 (set failed). On
								// a reply, the thread itself dismisses the dialog.
								for (int i = 0; i < 80; i++) {
									Thread.sleep(100);
									if ("true".equals(isSetallON)) {
										isSetallON = "false";
										isSetatSameTime = "false";
										if (myDialog != null) {
											myDialog.dismiss();
											myDialog = null;
										}
										return;
									}
								}
								handler.sendEmptyMessage(6);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

						}
					}.start();

				}
			}
		});

		btn_setallclose.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isSetatSameTime.equals("true")) {
				} else {
					isSetatSameTime = "true";
					pushState = "off";
					Intent intent = new Intent();
					intent.putExtra("Key_MBeyesSetAllAlarmPushOff", pushState);
					intent.setAction("MBeyesSetAllAlarmPushOff_Req");
					sendBroadcast(intent);
					myDialog = MyProgressDialog.show(PushSettings.this,
							getResources().getString(R.string.dialoginfo1), false, true);
					new Thread() {
						@Override
						public void run() {
							try {
								// This wait is longer: 30 × 500 ms, about 15 seconds, before
								// message 6.
								for (int i = 0; i < 30; i++) {
									Thread.sleep(500);
									if ("true".equals(isSetallOFF)) {
										isSetallOFF = "false";
										isSetatSameTime = "false";
										if (myDialog != null) {
											myDialog.dismiss();
											myDialog = null;
										}
										return;
									}
								}
								handler.sendEmptyMessage(6);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

						}
					}.start();

				}
			}
		});
	}

	/**
	 * Builds one map per device with a label and the push state. The adapter and the item listener
	 * are created again on each pass, so the last pass leaves an adapter that covers every row.
	 */
	public void showCheckBoxListView() {
		list = new ArrayList<HashMap<String, Object>>();

		CamerSQL cameraDB = new CamerSQL(this);
		for (int i = 0; i < alarmpushlist.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Uses the locally stored name for the device and falls back to the raw device ID when
			// getLocValue returns an empty string.
			if (cameraDB.getLocValue(alarmpushlist.get(i).getDevID()).equals("")) {
				map.put("camera_id_name", alarmpushlist.get(i).getDevID());
			} else {
				map.put("camera_id_name", cameraDB.getLocValue(alarmpushlist.get(i).getDevID()));
			}
			// MyAdapter.init later casts this value to Boolean to seed the checkbox.
			map.put("camera_cb", alarmpushlist.get(i).getDevPushState());
			list.add(map);
			adapter = new MyAdapter(this, list, R.layout.list_set_alarm_push, new String[] { "camera_id_name",
					"camera_cb" }, new int[] { R.id.camera_id_name, R.id.camera_cb });
			lv.setAdapter(adapter);
			listStr = new ArrayList<String>();
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
					if (isSetatSameTime.equals("true")) {
					} else {
						isSetatSameTime = "true";
						ViewHolder holder = (ViewHolder) view.getTag();
						myview = view;
						myposition = position;
						// The checkbox is not changed here: an unchecked box requests "on" and a
						// checked one requests "off". The box only flips when the reply arrives as
						// message 2 or 3.
						if (!holder.cb.isChecked()) {
							pushState = "on";
							listStr.add(alarmpushlist.get(position).getDevID());
						} else {

							listStr.remove(alarmpushlist.get(position).getDevID());
							pushState = "off";
						}
						myDialog = MyProgressDialog.show(PushSettings.this,
								getResources().getString(R.string.dialoginfo1), false, true);
						Intent intent = new Intent();
						// The message joins device ID, StaticString.Userpassword and the requested
						// state with "%", for example "ID%pw%on".
						String msg = alarmpushlist.get(position).getDevID() + "%" + StaticString.Userpassword + "%"
								+ pushState;
						intent.putExtra("Key_I_SetSingleAlarmPush", msg);
						intent.setAction(BroadcastType.B_SetSingleAlarmPush_REQ);
						intent.setPackage(getPackageName());
						sendBroadcast(intent);

						new Thread() {
							@Override
							public void run() {
								try {
									for (int i = 0; i < 80; i++) {
										Thread.sleep(100);
										// Either flag ends the wait. The reply's own handler
										// message dismisses the dialog and updates the row.
										if ("true".equals(isSetoneOFF) || "true".equals(isSetoneON)) {
											isSetoneOFF = "false";
											isSetoneON = "false";
											isSetatSameTime = "false";
											return;
										}
									}
									handler.sendEmptyMessage(6);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}

							}
						}.start();

					}
				}
			});
		}
		cameraDB.close();
	}

	/**
	 * Created on the main thread, so all UI changes run there, whether they are posted by receiver
	 * or by the watcher threads.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Clearing the guard first lets a new request start after any outcome.
			isSetatSameTime = "false";
			if (msg.what == 0) {
				if (myDialog != null) {
					myDialog.dismiss();
					myDialog = null;
				}
				Toast.makeText(PushSettings.this, getResources().getString(R.string.dialoginfo8), Toast.LENGTH_SHORT)
						.show();// 获取列表失败
			} else if (msg.what == 1) {
				if (myDialog != null) {
					myDialog.dismiss();
					myDialog = null;
				}

				showCheckBoxListView();
			} else if (msg.what == 2) {
				if (myDialog != null) {
					myDialog.dismiss();
					myDialog = null;
				}
				// Uses the row saved by the last onItemClick, toggles its box to match the
				// confirmed state and stores that state for getView.
				ViewHolder holder = (ViewHolder) myview.getTag();
				holder.cb.toggle();
				MyAdapter.isSelected.put(myposition, holder.cb.isChecked());
			} else if (msg.what == 3) {
				if (myDialog != null) {
					myDialog.dismiss();
					myDialog = null;
				}
				ViewHolder holder = (ViewHolder) myview.getTag();
				holder.cb.toggle();
				// An "off" reply toggles the checked box off and records false at the tapped
				// position.
				MyAdapter.isSelected.put(myposition, false);
			} else if (msg.what == 4) {
				if (myDialog != null) {
					myDialog.dismiss();
					myDialog = null;
				}
				// 定义list集合
				listStr = new ArrayList<String>();

				// Marks every row on and collects every device ID; notifyDataSetChanged makes
				// getView read isSelected again.
				for (int i = 0; i < list.size(); i++) {
					MyAdapter.isSelected.put(i, true);
					listStr.add(alarmpushlist.get(i).getDevID());
				}
				adapter.notifyDataSetChanged();
			} else if (msg.what == 5) {
				if (myDialog != null) {
					myDialog.dismiss();
					myDialog = null;
				}
				// 定义list集合
				listStr = new ArrayList<String>();
				// Same as message 4 but with every row marked off.
				for (int i = 0; i < list.size(); i++) {
					MyAdapter.isSelected.put(i, false);
					listStr.add(alarmpushlist.get(i).getDevID());
				}
				adapter.notifyDataSetChanged();
			} else if (msg.what == 6) {
				if (myDialog != null) {
					myDialog.dismiss();
					myDialog = null;
				}
				isSetatSameTime = "false";
				Toast.makeText(PushSettings.this, getResources().getString(R.string.dialoginfo9), Toast.LENGTH_SHORT)
						.show();// 设置失败，请重试
			} else if (msg.what == 7) {
				if (myDialog != null) {
					myDialog.dismiss();
					myDialog = null;
				}
				Toast.makeText(PushSettings.this, getResources().getString(R.string.listinfo1), Toast.LENGTH_SHORT)
						.show();// 目前没有设备列表
			}
		}
	};

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_setalarmpush_back:

				finish();// 返回

				break;

			default:
				break;
			}
		}
	};

	// 重写BroadcastReceiver接收推送广播
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// A "true" value means the list is ready in StaticString.pushlist.
			if (intent.getAction().equals("MBeyesAlarmPush_Resp")) {
				String value = intent.getStringExtra("Key_MBeyesAlarmPush");
				UtilYF.Log(UtilYF.KeyProcess, TAG,UtilYF.getLineInfo()+ " B_ALARMPUSH_RESP "+value);
				if (value.equals("true")) {
					alarmpushlist = StaticString.pushlist;
					isGetlist = "true";
					// 当有网络时，列表不为0，显示界面
					if (alarmpushlist == null || alarmpushlist.size() == 0) {
						if (alarmpushlist == null) {
							handler.sendEmptyMessage(0);
						} else {
							// 还没有推送设备
							handler.sendEmptyMessage(7);
						}
					} else
						handler.sendEmptyMessage(1);
				} else {
					// 获取列表失败
					isGetlist = "true";
					handler.sendEmptyMessage(0);
				}
			} else if (intent.getAction().equals(BroadcastType.B_SetSingleAlarmPush_RESP)) {
				String value = intent.getStringExtra("Key_I_SetSingleAlarmPush");
				String getStateString = null;
				String getOKString = null;
				// The reply is "state%result". For example "on%true" sets isSetoneON and posts 2,
				// while "off%false" sets isSetoneOFF and posts 6.
				String[] newsplitstr = value.split("%");
				for (int i = 0; i < newsplitstr.length; i++) {
					if (i == 0) {
						getStateString = newsplitstr[i];
					} else if (i == 1) {
						getOKString = newsplitstr[i];
					}

				}
				if (getOKString.equals("true")) {
					if (getStateString.equals("on")) {
						// 设置成功
						isSetoneON = "true";
						handler.sendEmptyMessage(2);
					} else {
						isSetoneOFF = "true";
						handler.sendEmptyMessage(3);
					}
				} else {// 设置失败，请重试
					if (getStateString.equals("on")) {
						isSetoneON = "true";
					} else {
						isSetoneOFF = "true";
					}
					handler.sendEmptyMessage(6);
				}
			} else if (intent.getAction().equals(BroadcastType.B_SetAllAlarmPush_RESP)) {
				String value = intent.getStringExtra(BroadcastType.I_SetAllAlarmPush);
				UtilYF.Log(UtilYF.KeyProcess, TAG,UtilYF.getLineInfo()+ " B_SetAllAlarmPush_RESP "+value);
				// The flag is set before the result is checked, so the watcher stops on any reply.
				// Success posts 4; failure posts 7 when there are no devices, otherwise 6.
				isSetallON = "true";
				if (value.equals("true")) {
					handler.sendEmptyMessage(4);
				} else {
					if (StaticString.pushlist == null || StaticString.pushlist.size() == 0) {
						// 没有设备
						handler.sendEmptyMessage(7);
					} else {
						// 设置失败，请重试
						handler.sendEmptyMessage(6);
					}
				}
			} else if (intent.getAction().equals("MBeyesSetAllAlarmPushOff_Resp")) {
				String value = intent.getStringExtra("Key_MBeyesSetAllAlarmPushOff");
				UtilYF.Log(UtilYF.KeyProcess, TAG,UtilYF.getLineInfo()+ " B_SetAllAlarmPushOFF_RESP "+value);
				// Mirrors the all-on reply: 5 on success, else 7 or 6.
				isSetallOFF = "true";
				if (value.equals("true")) {
					handler.sendEmptyMessage(5);
				} else {
					if (StaticString.pushlist == null || StaticString.pushlist.size() == 0) {
						// 没有设备
						handler.sendEmptyMessage(7);
					} else {
						// 设置失败，请重试
						handler.sendEmptyMessage(6);
					}
				}
			}
		}
	};

	/**
	 * Cached row views, stored as the row's tag so onItemClick and handler can reach the checkbox.
	 */
	public static class ViewHolder {
		public TextView tv;
		public CheckBox cb;

	}

	/**
	 * Turns the label/state maps into checkbox rows. Checked states live in the static isSelected,
	 * which handler writes and getView reads.
	 */
	public static class MyAdapter extends BaseAdapter {
		private Context context = null;
		private LayoutInflater inflater = null;
		private List<HashMap<String, Object>> list = null;
		private String[] keyString = null;
		private String itemString = null;
		private int[] idValue = null;
		/**
		 * Static, so it is shared by every adapter and replaced each time one is constructed. Its
		 * keys are row positions.
		 */
		public static HashMap<Integer, Boolean> isSelected;

		public MyAdapter(Context context, List<HashMap<String, Object>> list, int resource, String[] from, int[] to) {
			this.context = context;
			this.list = list;
			// Takes copies of the from/to arrays so the caller's arrays are not shared.
			this.keyString = new String[from.length];
			this.idValue = new int[to.length];
			System.arraycopy(from, 0, this.keyString, 0, from.length);
			System.arraycopy(to, 0, this.idValue, 0, to.length);
			this.inflater = LayoutInflater.from(this.context);
			init();
		}

		// 初始化数据
		public void init() {
			// Seeds each position from the map's "camera_cb" value. With three devices, keys 0, 1
			// and 2 get their states.
			isSelected = new HashMap<Integer, Boolean>();
			for (int i = 0; i < list.size(); i++) {
				isSelected.put(i, (Boolean) list.get(i).get("camera_cb"));
				System.out.println("================" + list.get(i).get("camera_cb"));
			}

		}

		@Override
		public int getCount() {
			return this.list.size();
		}

		@Override
		public Object getItem(int position) {
			return this.list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; the code goes by position instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, final ViewGroup parent) {
			final ViewHolder holder;
			HashMap<String, Object> map;
			// A recycled row keeps its holder in the tag, so the findViewById lookups happen only
			// once per inflated view.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.list_set_alarm_push, null);
				holder.tv = convertView.findViewById(R.id.camera_id_name);
				holder.cb = convertView.findViewById(R.id.camera_cb);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			map = list.get(position);
			if (map != null) {
				// The label comes from the first key, "camera_id_name".
				itemString = (String) map.get(keyString[0]);
				holder.tv.setText(itemString);
			}
			// The checkbox follows isSelected rather than the map, so handler changes appear after
			// notifyDataSetChanged.
			holder.cb.setChecked(isSelected.get(position));
			return convertView;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Listens for the four reply actions only while the activity is resumed.
		IntentFilter intentFilter = new IntentFilter();
		MobclickAgent.onResume(this);
		intentFilter.addAction(BroadcastType.B_SetAllAlarmPush_RESP);

		intentFilter.addAction("MBeyesAlarmPush_Resp");
		intentFilter.addAction(BroadcastType.B_SetSingleAlarmPush_RESP);
		intentFilter.addAction("MBeyesSetAllAlarmPushOff_Resp");
		registerReceiver(receiver, intentFilter);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Replies that arrive while the activity is paused are not received here, so the pending
		// watcher runs out its time and posts its failure message.
		unregisterReceiver(receiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
