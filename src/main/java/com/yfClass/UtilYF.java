/*
 * Logging helpers: Log writes at any android.util.Log priority, and getLineInfo gives the caller's
 * file and line to prefix a message.
 */
package com.yfClass;

import android.util.Log;

public class UtilYF {
	public static final int KeyProcess = Log.INFO;
	public static final int SeriousError = Log.ERROR;
	/** 小于10为旧的网络流 */
	public static int netStreamVersion = 0;

	public static void Log(int level, String tag, String msg) {
		Log.println(level, tag, msg);
	}

	/** 调用处的文件名和行号 */
	public static String getLineInfo() {
		// Element 0 is getLineInfo itself, so element 1 is the method that called it.
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		return caller.getFileName() + ":" + caller.getLineNumber() + " ";
	}
}
