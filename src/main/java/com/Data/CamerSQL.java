/*
 * SQLite helper for camera.db, which maps each device ID to the location name it was installed at;
 * getLocValue reads one name back.
 */
package com.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** 摄像头表：设备ID和安装位置 */
public class CamerSQL extends SQLiteOpenHelper {
	private static final String TABLE = "camera";

	public CamerSQL(Context context) {
		super(context, "camera.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// devid is the primary key, so a device has at most one location row and a second insert
		// for the same ID fails.
		db.execSQL("CREATE TABLE " + TABLE + " (devid TEXT PRIMARY KEY, location TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 设备的位置名，没有时返回"" */
	public String getLocValue(String devID) {
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "location" }, "devid = ?",
				new String[] { devID }, null, null, null);
		try {
			// Both a missing row and a NULL location give "", so callers never receive null; the
			// finally closes the cursor on every path.
			if (cursor.moveToFirst() && cursor.getString(0) != null) {
				return cursor.getString(0);
			}
			return "";
		} finally {
			cursor.close();
		}
	}
}
