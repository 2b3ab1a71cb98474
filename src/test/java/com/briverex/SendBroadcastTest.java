/*
 * Checks that SendBroadcast.sendVideoConnect broadcasts through DemoApplication.mApplication: a
 * receiver registered on the application for the video-connect request action must get the
 * argument back from the string extra exactly once.
 */
package com.briverex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.push.client.DemoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SendBroadcastTest {
	@Test
	public void videoConnectReachesReceiverThroughTheApplication() {
		final List<String> got = new ArrayList<String>();
		// mApplication is already set because Robolectric runs the manifest's application,
		// DemoApplication, and its onCreate before the test.
		DemoApplication.mApplication.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				got.add(intent.getStringExtra("Key_MBeyesStartLinkVideo"));
			}
		}, new IntentFilter("MBeyesStartLinkVideoReq"));

		SendBroadcast.sendVideoConnect("CAM-0001%play");
		// Broadcasts are delivered on the main looper, so it is idled before the check.
		shadowOf(Looper.getMainLooper()).idle();

		// Comparing the list's text checks both that there was a single delivery and that the
		// string arrived unchanged.
		assertEquals("[CAM-0001%play]", got.toString());
	}
}
