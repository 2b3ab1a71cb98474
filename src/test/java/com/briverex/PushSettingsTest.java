/*
 * Robolectric tests of PushSettings: each opens the screen, waits for its device rows, then drives
 * taps, the all-on and all-off buttons and hand-sent list replies, checking boxes, names and
 * toasts. Every change comes back asynchronously, so checks wait through MainLooper.runUntil
 * rather than asserting at once.
 */
package com.briverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.Data.AlarmPushList;
import com.Data.CamerSQL;
import com.Data.StaticString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {
	private ActivityController<PushSettings> controller;
	private PushSettings activity;
	private ListView list;

	private void open() throws Exception {
		controller = Robolectric.buildActivity(PushSettings.class).setup();
		activity = controller.get();
		list = (ListView) activity.findViewById(R.id.list_alarm_push);
		// Rows are not there right after setup, so open waits up to 5 seconds for at least one.
		assertTrue(MainLooper.runUntil(() -> list.getChildCount() > 0, 5000));
	}

	private boolean ticked(int row) {
		return ((CheckBox) list.getChildAt(row).findViewById(R.id.camera_cb)).isChecked();
	}

	private boolean allTicked(boolean state) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (ticked(i) != state) {
				return false;
			}
		}
		// Also requires one row per pushlist entry, so a list not yet rebuilt does not pass just
		// because its shown boxes match.
		return list.getChildCount() == StaticString.pushlist.size();
	}

	private void tap(int row) {
		// The row index serves as both position and id.
		list.performItemClick(list.getChildAt(row), row, row);
	}

	@Test
	public void listsTheDevicesAndATapFlipsABoxOnceTheReplyComes() throws Exception {
		// Gives CAM-0002 a location before opening, so its row is expected to show "Garage" while
		// the other two, with no camera row, show their IDs.
		CamerSQL cameras = new CamerSQL(RuntimeEnvironment.getApplication());
		ContentValues garage = new ContentValues();
		garage.put("devid", "CAM-0002");
		garage.put("location", "Garage");
		cameras.getWritableDatabase().insert("camera", null, garage);
		cameras.close();

		open();
		assertEquals(3, list.getChildCount());
		String[] names = { "CAM-0001", "Garage", "CAM-0003" };
		for (int i = 0; i < 3; i++) {
			assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.camera_id_name)).getText());
			// Each box must match the state pushlist holds at the same index.
			assertEquals(StaticString.pushlist.get(i).getDevPushState(), ticked(i));
		}

		// leaving and coming back must not make the screen handle each reply twice
		controller.pause().resume();
		// The old state is kept so the wait passes on a flip either way, whatever the device
		// started as.
		boolean before = ticked(1);
		tap(1);
		assertTrue(MainLooper.runUntil(() -> ticked(1) != before, 5000));

		// The back button must finish the screen.
		activity.findViewById(R.id.btn_setalarmpush_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void allOnTicksEveryBoxAndAllOffClearsThem() throws Exception {
		open();
		activity.findViewById(R.id.btn_setallopen).performClick();
		// Each wait passes only when every row shows the state and the row count equals pushlist's
		// size.
		assertTrue(MainLooper.runUntil(() -> allTicked(true), 5000));
		activity.findViewById(R.id.btn_setallclose).performClick();
		assertTrue(MainLooper.runUntil(() -> allTicked(false), 5000));
	}

	@Test
	public void aFalseReplyShowsSettingFailed() throws Exception {
		open();
		// the push SDK still lists a device that the alarm server no longer holds
		StaticString.pushlist.add(new AlarmPushList("CAM-GONE", false));
		// A hand-sent list reply of "true" makes the screen rebuild from pushlist, now four
		// entries long.
		activity.sendBroadcast(new Intent("MBeyesAlarmPush_Resp").putExtra("Key_MBeyesAlarmPush", "true"));
		assertTrue(MainLooper.runUntil(() -> list.getChildCount() == 4, 5000));

		// Tapping the fourth row, for the device the push side no longer knows, must end in the
		// dialoginfo9 toast with its box still clear.
		tap(3);
		String failed = activity.getString(R.string.dialoginfo9);
		assertTrue(MainLooper.runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertFalse(ticked(3));
	}

	@Test
	public void aListReplyWithNoListShowsListFailed() throws Exception {
		open();
		// A null pushlist with a "true" list reply must show the dialoginfo8 toast.
		StaticString.pushlist = null;
		try {
			activity.sendBroadcast(new Intent("MBeyesAlarmPush_Resp").putExtra("Key_MBeyesAlarmPush", "true"));
			String failed = activity.getString(R.string.dialoginfo8);
			assertTrue(MainLooper.runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 5000));
		} finally {
			// Puts back an empty list, since pushlist is static and later code reads it.
			StaticString.pushlist = new ArrayList<AlarmPushList>();
		}
	}
}
