/*
 * Test helper that advances the Robolectric main looper by 20 ms, checks the condition, then
 * sleeps 20 ms of real time so worker threads can post work.
 */
package com.briverex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Runs the main looper, as the app's host would, until a condition holds or time runs out. */
public class MainLooper {
	public static boolean runUntil(Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// The condition is asked once more on return, so a timeout still reports whether it
			// holds at that moment.
			if (condition.call() || System.currentTimeMillis() > end) {
				return condition.call();
			}
			Thread.sleep(20);
		}
	}
}
