/*
 * Builds the alarm and video folders for a device under StaticString.Username, so Username must be
 * set first; existing folders are left as they are.
 */
package com.Data;

import java.io.File;

public class sdcard {
	/** 建立设备的图片和录像目录 /sdcard/MBeyes/用户名/设备ID/ */
	public static void setPicVideoFlie(String devID) {
		String path = "/sdcard/MBeyes/" + StaticString.Username + "/" + devID + "/";
		new File(path + "alarm").mkdirs();
		new File(path + "video").mkdirs();
	}
}
