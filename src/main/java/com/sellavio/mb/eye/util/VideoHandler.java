/*
 * Debug-level wrappers over android.util.Log, one with a caller-given tag and one with the fixed
 * tag "VideoHandler".
 */
package com.sellavio.mb.eye.util;

import android.util.Log;

public class VideoHandler {
	private static final String TAG = "VideoHandler";

	public static void LOG(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void LOG(String msg) {
		Log.d(TAG, msg);
	}
}
