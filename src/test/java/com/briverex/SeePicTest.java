/*
 * Robolectric tests of SeePic, opened with a gsIndex extra of the form devID%time that names an
 * alarmlist row. They expect the row's pic to be shown from the device's alarm folder or fetched
 * when absent, a failed fetch to end in the dialoginfo6 toast, and a drag and a pinch to move and
 * scale the image matrix.
 */
package com.briverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.Obrotix.BroadcastType;
import com.Data.AlarmListSQL;
import com.Data.StaticString;
import com.Data.sdcard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class SeePicTest {
	/**
	 * Built in the same layout as sdcard.setPicVideoFlie, with Username "seepic-test" and the
	 * picture name stored in the first alarm row.
	 */
	private final File stored = new File("/sdcard/MBeyes/seepic-test/CAM-0001/alarm/alarm-0001.png");
	private ActivityController<SeePic> controller;
	private SeePic activity;
	private ImageView image;

	@Before
	public void alarms() {
		StaticString.Username = "seepic-test";
		stored.delete();
		AlarmListSQL alarms = new AlarmListSQL(RuntimeEnvironment.getApplication());
		addAlarm(alarms, "20261215120000", "alarm-0001.png");
		// The second alarm names a picture that is not under stubs/pictures, so any fetch of it
		// fails.
		addAlarm(alarms, "20261215130000", "missing.png");
		alarms.close();
	}

	private static void addAlarm(AlarmListSQL alarms, String time, String picture) {
		ContentValues alarm = new ContentValues();
		alarm.put("devid", "CAM-0001");
		alarm.put("time", time);
		// Only devid, time and pic are set; the rest stay NULL, and pic comes back at index 6 of
		// getDevInfoFromIDTime.
		alarm.put("pic", picture);
		alarms.getWritableDatabase().insert("alarmlist", null, alarm);
	}

	private void open(String idTime) {
		controller = Robolectric.buildActivity(SeePic.class, new Intent().putExtra("gsIndex", idTime)).setup();
		activity = controller.get();
		image = (ImageView) activity.findViewById(R.id.imageviewpic);
	}

	/**
	 * Builds an event from x,y pairs, one pointer per pair with ids 0, 1 and so on; e.g.
	 * 100,100,200,100 gives two pointers 100 px apart.
	 */
	private static MotionEvent touch(int action, float... xy) {
		int pointers = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for (int i = 0; i < pointers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/**
	 * Reads the image matrix as its nine values so the MTRANS_X, MTRANS_Y and MSCALE_X entries can
	 * be checked.
	 */
	private float[] matrix() {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		return values;
	}

	@Test
	public void showsTheStoredPictureThatDragAndZoomMove() throws Exception {
		// Folders and picture are put in place before opening, so the screen can show the picture
		// without a download.
		sdcard.setPicVideoFlie("CAM-0001");
		Files.copy(new File("stubs/pictures/alarm-0001.png").toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
		open("CAM-0001%20261215120000");
		assertNotNull(image.getDrawable());

		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 30));
		// A drag from (10,10) to (40,30) moves by (30,20); the exact values assume the matrix
		// starts untranslated.
		assertEquals(30f, matrix()[Matrix.MTRANS_X], 0.01f);
		assertEquals(20f, matrix()[Matrix.MTRANS_Y], 0.01f);

		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		// The second finger goes down as pointer index 1, so the fingers start 100 px apart at x
		// 100 and 200.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
		// Moving them to 50 and 250 spreads them 200 px, twice the start, so the scale is expected
		// to be 2.
		assertEquals(2f, matrix()[Matrix.MSCALE_X], 0.01f);

		// The back button must finish the screen.
		activity.findViewById(R.id.seepic_back_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aMissingPictureIsDownloadedAndShown() throws Exception {
		// No picture was copied here, so it must arrive through the download reply; the wait
		// allows 5 seconds.
		open("CAM-0001%20261215120000");
		assertTrue(MainLooper.runUntil(() -> image.getDrawable() != null, 5000));
		assertTrue(stored.isFile());
	}

	@Test
	public void aPictureThatCannotBeHadEndsInDownloadFailed() throws Exception {
		// The second alarm's picture cannot be copied, so the download reply is false and
		// dialoginfo6 appears.
		open("CAM-0001%20261215130000");
		String failed = activity.getString(R.string.dialoginfo6);
		assertTrue(MainLooper.runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 5000));
		// after leaving and coming back, a reply is still handled once
		controller.pause().resume();
		// One hand-sent failure reply must add exactly one toast, two in all; a reply handled
		// twice would skip past the count of 2.
		activity.sendBroadcast(new Intent(BroadcastType.B_AlarmPicDownLoad_RESP).putExtra("Key_AlarmPicDownLoad", "false"));
		assertTrue(MainLooper.runUntil(() -> ShadowToast.shownToastCount() == 2, 5000));
		// the wait for the picture runs out too, and closes the progress dialog
		assertTrue(MainLooper.runUntil(() -> ShadowToast.shownToastCount() == 3, 20000));
		assertEquals(failed, ShadowToast.getTextOfLatestToast());
	}
}
