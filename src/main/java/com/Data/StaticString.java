/*
 * Static, mutable state read and written across the app: login name, password and server address,
 * the alarm push list, and the talk-back audio code that Speex reads on every encode.
 */
package com.Data;

import java.util.ArrayList;

public class StaticString {
	public static String Username = "";
	public static String Userpassword = "";
	public static String Userserviceaddress = "";
	/** 报警推送列表，不为null */
	public static ArrayList<AlarmPushList> pushlist = new ArrayList<AlarmPushList>();
	public static long testTime = 0;
	/** 16: 8000Hz, 17: 16000Hz */
	public static int audioEncode = 16;
	public static String pushPlayVideo = "";
}
