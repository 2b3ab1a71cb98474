/*
 * Shows a stored alarm picture and lets the user drag and pinch-zoom it. onCreate splits the
 * "gsIndex" extra into a device ID and a time, looks up the matching row in AlarmListSQL and
 * decodes the file it names under picpath. If that file is missing, it broadcasts a download
 * request, shows a progress dialog and starts a 15-second watchdog thread. The receiver registered
 * in onResume reloads the picture when a "true" response arrives and sets isgetpic so the watchdog
 * exits quietly; otherwise the watchdog posts to handler, which closes the dialog and shows a
 * failure toast.
 */
package com.briverex;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.Obrotix.BroadcastType;
import com.Data.AlarmListSQL;
import com.Data.StaticString;
import com.Data.sdcard;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class SeePic extends Activity {

	private AlarmListSQL AlarmListDB;
	private String getpicIdTime;
	private ImageView imageviewpic;
	private Dialog myDialog;
	/**
	 * Written by the receiver on the main thread and read by the watchdog thread, hence volatile;
	 * the watchdog resets it to "false" once it has seen it.
	 */
	private volatile String isgetpic = "false";
	/**
	 * Built when the activity object is constructed, so it uses whatever StaticString.Username
	 * holds at that moment.
	 */
	private String picpath = "/sdcard/MBeyes/" + StaticString.Username + "/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seepic);

		ImageButton btn_back = findViewById(R.id.seepic_back_btn);
		btn_back.setOnClickListener(clickListener);

		imageviewpic = findViewById(R.id.imageviewpic);

		Intent intent = getIntent();
		getpicIdTime = intent.getStringExtra("gsIndex");
		String getID = null;
		String getTime = null;
		// Only the first two "%"-separated parts are used: "cam7%1234" gives ID "cam7" and time
		// "1234". Further parts are ignored, and a missing part leaves its variable null.
		String[] newsplitstr = getpicIdTime.split("%");
		for (int i = 0; i < newsplitstr.length; i++) {
			if (i == 0) {
				getID = newsplitstr[i];
			} else if (i == 1) {
				getTime = newsplitstr[i];
			}
		}
		AlarmListDB = new AlarmListSQL(SeePic.this);
		ArrayList<String> devInfo = AlarmListDB.getDevInfoFromIDTime(getID, getTime);
		AlarmListDB.close();
		sdcard.setPicVideoFlie(getID);
		// Element 6 of the looked-up row is used as the file name inside the device's alarm
		// folder, so the row must have at least seven entries.
		String path = picpath + getID + "/" + "alarm/" + devInfo.get(6);
		try {
			FileInputStream f = new FileInputStream(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			BufferedInputStream bis = new BufferedInputStream(f);
			Bitmap bm = BitmapFactory.decodeStream(bis, null, options);
			imageviewpic.setImageBitmap(bm);
			// The touch listener is attached only after a decode, so a missing picture cannot be
			// dragged until the receiver loads it.
			imageviewpic.setOnTouchListener(new TouchListener());
			bis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Intent requestIntent = new Intent();
			requestIntent.setAction(BroadcastType.B_AlarmPicDownLoad_REQ);
			// The request carries the same "ID%time" string the activity received, identifying
			// which picture to fetch.
			requestIntent.putExtra("Key_AlarmPicDownLoad", getpicIdTime);
			sendBroadcast(requestIntent);
			myDialog = MyProgressDialog.show(SeePic.this, this.getResources()
					.getString(R.string.dialoginfo5), false, true);
			new Thread() {
				public void run() {
					try {
						// Polls once a second for up to 15 seconds; an early "true" ends the
						// thread without posting, so no timeout toast follows a successful
						// download.
						for (int i = 0; i < 15; i++) {
							Thread.sleep(1000);
							if ("true".equals(isgetpic)) {
								isgetpic = "false";
								return;
							}
						}
						// Posted to handler so the dialog and toast are touched on the main
						// thread.
						handler.sendEmptyMessage(0);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.seepic_back_btn:
				finish();
				break;
			}
		}
	};
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				myDialog.dismiss();
				Toast.makeText(
						SeePic.this,
						SeePic.this.getResources()
								.getString(R.string.dialoginfo6),
						Toast.LENGTH_SHORT).show();
			} else {

			}
		}
	};

	/**
	 * Each new instance starts with an identity matrix, so a listener attached after a reload
	 * resets the view's transform on the next touch.
	 */
	private class TouchListener implements OnTouchListener {

		private static final int DRAG = 1;
		private static final int ZOOM = 2;

		private PointF startPoint = new PointF();
		private Matrix matrix = new Matrix();
		private Matrix currentMatrix = new Matrix();

		private int mode = 0;
		private float startDis;
		private PointF midPoint;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Masking drops the pointer-index bits, so a second finger's down and up arrive as
			// ACTION_POINTER_DOWN and ACTION_POINTER_UP.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_DOWN:
				mode = DRAG;
				// Snapshot of the matrix at gesture start; each move rebuilds from this snapshot
				// instead of compounding changes per event.
				currentMatrix.set(imageviewpic.getImageMatrix());
				startPoint.set(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				startDis = distance(event);
				// Fingers closer than 10 pixels do not start a zoom, which also keeps startDis
				// away from zero before it is used as a divisor.
				if (startDis > 10f) {
					mode = ZOOM;
					midPoint = mid(event);
					currentMatrix.set(imageviewpic.getImageMatrix());
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == DRAG) {
					float dx = event.getX() - startPoint.x; // 得到x轴的移动距离

					float dy = event.getY() - startPoint.y; // 得到y轴的移动距离

					matrix.set(currentMatrix);
					matrix.postTranslate(dx, dy);

				} else if (mode == ZOOM) {
					float endDis = distance(event);
					if (endDis > 10f) {
						// Ratio of current to starting finger spread: 100 px growing to 150 px
						// gives 1.5, scaled about the midpoint recorded when the second finger
						// went down.
						float scale = endDis / startDis;
						matrix.set(currentMatrix);
						matrix.postScale(scale, scale, midPoint.x, midPoint.y);
					}
				}

				break;
			case MotionEvent.ACTION_UP:
				mode = 0;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// Lifting any finger ends the gesture; a remaining finger does not resume dragging
				// until a new ACTION_DOWN.
				mode = 0;
				break;
			}
			// Applied after every event, including down and up, so the last computed matrix stays
			// on screen.
			imageviewpic.setImageMatrix(matrix);
			return true;
		}

		/**
		 * Uses pointer indices 0 and 1 only, so a third finger is ignored; it is called only for
		 * events that carry at least two pointers.
		 */
		private float distance(MotionEvent event) {
			float x = event.getX(1) - event.getX(0);
			float y = event.getY(1) - event.getY(0);

			return (float) Math.sqrt(x * x + y * y);
		}

		private PointF mid(MotionEvent event) {
			float x = event.getX(1) + event.getX(0);
			float y = event.getY(1) + event.getY(0);
			return new PointF(x / 2, y / 2);
		}
	}

	// 系统方法

	@Override
	public void onResume() {
		IntentFilter intentFilter = new IntentFilter();
		super.onResume();
		MobclickAgent.onResume(this);
		intentFilter.addAction(BroadcastType.B_AlarmPicDownLoad_RESP);
		// Paired with the unregister in onPause, so download responses are handled only while the
		// activity is in the foreground.
		registerReceiver(receiver, intentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		unregisterReceiver(receiver);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(BroadcastType.B_AlarmPicDownLoad_RESP)) {
				String result = intent
						.getStringExtra("Key_AlarmPicDownLoad");
				// "true" means the file should now exist, so the same ID/time lookup as onCreate
				// is repeated and the picture reloaded.
				if (result.equals("true")) {
					String getIDString = null;
					String getTimeString = null;
					String[] newsplitstr = getpicIdTime.split("%");
					for (int i = 0; i < newsplitstr.length; i++) {
						if (i == 0) {
							getIDString = newsplitstr[i];
						} else if (i == 1) {
							getTimeString = newsplitstr[i];
						}
					}
					AlarmListDB = new AlarmListSQL(SeePic.this);
					ArrayList<String> devInfo = AlarmListDB.getDevInfoFromIDTime(getIDString,
							getTimeString);
					AlarmListDB.close();
					sdcard.setPicVideoFlie(getIDString);
					String path = picpath + getIDString + "/" + "alarm/"
							+ devInfo.get(6);
					try {
						FileInputStream f = new FileInputStream(path);
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inSampleSize = 1;
						Bitmap bm = BitmapFactory.decodeStream(
								new BufferedInputStream(f), null, options);
						imageviewpic.setImageBitmap(bm);
						imageviewpic.setOnTouchListener(new TouchListener());
						if (myDialog != null) {
							// Set before dismissing so the watchdog's next poll sees it and exits
							// without a timeout toast.
							isgetpic = "true";
							myDialog.dismiss();
						}
						f.close();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if (result.equals("false")) {
					Toast.makeText(
							SeePic.this,
							SeePic.this.getResources().getString(
									R.string.dialoginfo6), Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
