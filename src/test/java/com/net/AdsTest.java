/*
 * Tests that SendBroadcast's ads and authorization lookups pass the server's body, or "error" when
 * the request fails, to a HaveGetAdsInfoResp broadcast. Before each test the application becomes
 * the first context and a receiver collects the adserrorInfoResp extra; reply runs a local server
 * only around the request it wraps, so the last test, which starts none, sees the connection fail.
 */
package com.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.briverex.MainLooper;
import com.briverex.SendBroadcast;
import com.net.standin.AdsServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The app's HTTP goes through the proxy that the pom sets: the stand-in's port on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private final List<String> replies = new ArrayList<String>();

	@Before
	public void firstScreen() {
		Application app = RuntimeEnvironment.getApplication();
		SendBroadcast.getInstance().setFirstContext(app);
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				replies.add(intent.getStringExtra("adserrorInfoResp"));
			}
		}, new IntentFilter("HaveGetAdsInfoResp"));
	}

	private String reply(Runnable request) throws Exception {
		// Integer.getInteger gives null when http.proxyPort is unset, and unboxing that throws, so
		// these tests need the pom's proxy settings.
		AdsServerStandIn server = new AdsServerStandIn(Integer.getInteger("http.proxyPort"));
		try {
			request.run();
			// Waits up to 10 seconds and returns only the first reply.
			assertTrue(MainLooper.runUntil(() -> !replies.isEmpty(), 10000));
			return replies.get(0);
		} finally {
			// Stopped in finally so the port is free for the next test even when the wait fails.
			server.stop();
		}
	}

	@Test
	public void adsLookupHandsOnTheAdsList() throws Exception {
		// The expected list is the very file the server sends, so the body must arrive unchanged.
		String ads = new String(Files.readAllBytes(Paths.get("stubs/ads.txt")), StandardCharsets.UTF_8);
		assertEquals(ads, reply(() -> SendBroadcast.getInstance().sendGetAdsInfo("")));
	}

	@Test
	public void authorizationRequestHandsOnTheAnswer() throws Exception {
		// The answer need only begin with "authorized%".
		assertTrue(reply(() -> SendBroadcast.getInstance().sendGetAuthorInfo("")).startsWith("authorized%"));
	}

	@Test
	public void withTheServerDownTheReplyIsErrorAndAuthorLogsTheTimeOut() throws Exception {
		SendBroadcast.getInstance().sendGetAdsInfo("");
		// With nothing listening, the lookup must broadcast "error"; then, within 15 more seconds,
		// an ERROR log under tag "xx" starting "time out" must appear.
		assertTrue(MainLooper.runUntil(() -> !replies.isEmpty(), 15000));
		assertEquals("error", replies.get(0));
		assertTrue(MainLooper.runUntil(() -> ShadowLog.getLogsForTag("xx").stream()
				.anyMatch(log -> log.type == Log.ERROR && log.msg.startsWith("time out")), 15000));
	}
}
