package com.push.standin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Data.AlarmListSQL;
import com.Data.AlarmPushList;
import com.Data.StaticString;
import com.Data.sdcard;
import com.Obrotix.BroadcastType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the push SDK and the alarm server behind it, which the project does not have. It
 * holds the account's devices and their alarm push states (read once from stubs/push-devices.txt,
 * then kept and changed in memory) and the alarm pictures in stubs/pictures/, and answers the
 * app's push and picture requests with the actions and extras that the screens read.
 */
public class PushStandIn extends BroadcastReceiver {
	private static final String DEVICES = "stubs/push-devices.txt";
	private static final String PICTURES = "stubs/pictures";
	private static Map<String, Boolean> devices = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Map<String, Boolean> held = devices();
		Intent reply = new Intent();
		if (BroadcastType.B_ALARMPUSH_REQ.equals(action)) {
			StaticString.pushlist.clear();
			for (Map.Entry<String, Boolean> device : held.entrySet()) {
				StaticString.pushlist.add(new AlarmPushList(device.getKey(), device.getValue()));
			}
			reply.setAction(BroadcastType.B_ALARMPUSH_RESP);
			reply.putExtra(BroadcastType.I_ALARMPUSH, "true");
		} else if (BroadcastType.B_SetAllAlarmPush_REQ.equals(action)) {
			setAll(held, "on".equals(intent.getStringExtra(BroadcastType.I_SetAllAlarmPush)));
			reply.setAction(BroadcastType.B_SetAllAlarmPush_RESP);
			reply.putExtra(BroadcastType.I_SetAllAlarmPush, String.valueOf(!held.isEmpty()));
		} else if (BroadcastType.B_SetAllAlarmPushOFF_REQ.equals(action)) {
			setAll(held, false);
			reply.setAction(BroadcastType.B_SetAllAlarmPushOFF_RESP);
			reply.putExtra(BroadcastType.I_SetAllAlarmPushOFF, String.valueOf(!held.isEmpty()));
		} else if (BroadcastType.B_SetSingleAlarmPush_REQ.equals(action)) {
			// devID%password%on|off
			String[] request = intent.getStringExtra(BroadcastType.I_SetSingleAlarmPush).split("%");
			boolean known = held.containsKey(request[0]);
			if (known) {
				held.put(request[0], "on".equals(request[2]));
			}
			reply.setAction(BroadcastType.B_SetSingleAlarmPush_RESP);
			reply.putExtra(BroadcastType.I_SetSingleAlarmPush, request[2] + "%" + known);
		} else if (BroadcastType.B_AlarmPicDownLoad_REQ.equals(action)) {
			String idTime = intent.getStringExtra(BroadcastType.I_AlarmPicDownLoad);
			reply.setAction(BroadcastType.B_AlarmPicDownLoad_RESP);
			reply.putExtra(BroadcastType.I_AlarmPicDownLoad, String.valueOf(downloadPicture(context, idTime)));
		} else {
			return;
		}
		context.sendBroadcast(reply);
	}

	private static synchronized Map<String, Boolean> devices() {
		if (devices == null) {
			devices = new LinkedHashMap<String, Boolean>();
			try {
				for (String line : Files.readAllLines(new File(DEVICES).toPath())) {
					String[] device = line.trim().split("%");
					if (device.length == 2 && !line.startsWith("#")) {
						devices.put(device[0], "on".equals(device[1]));
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return devices;
	}

	private static void setAll(Map<String, Boolean> held, boolean on) {
		for (Map.Entry<String, Boolean> device : held.entrySet()) {
			device.setValue(on);
		}
	}

	/** idTime: devID%time; copies that alarm's picture into the device's alarm folder */
	private static boolean downloadPicture(Context context, String idTime) {
		String[] split = idTime.split("%");
		AlarmListSQL alarms = new AlarmListSQL(context);
		ArrayList<String> alarm = alarms.getDevInfoFromIDTime(split[0], split[1]);
		alarms.close();
		File picture = new File(PICTURES, alarm.isEmpty() ? "" : alarm.get(6));
		if (!picture.isFile()) {
			return false;
		}
		sdcard.setPicVideoFlie(split[0]);
		File target = new File("/sdcard/MBeyes/" + StaticString.Username + "/" + split[0] + "/alarm", picture.getName());
		try {
			Files.copy(picture.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
