/*
 * SQLite helper for alarmlist.db, a single table of alarms whose columns run _id, devid, time,
 * type, location, state, pic. getDevInfoFromIDTime reads one alarm back as strings in that column
 * order, so callers pick fields by index.
 */
package com.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** 报警列表，第七列为报警图片的文件名 */
public class AlarmListSQL extends SQLiteOpenHelper {
	private static final String TABLE = "alarmlist";

	public AlarmListSQL(Context context) {
		super(context, "alarmlist.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// With _id first, pic is index 6 of the list getDevInfoFromIDTime returns, and a NULL
		// column comes back as a null entry.
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, devid TEXT, time TEXT,"
				+ " type TEXT, location TEXT, state TEXT, pic TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 按设备ID和时间取一条报警，各列按表的顺序；没有时为空 */
	public ArrayList<String> getDevInfoFromIDTime(String devID, String time) {
		ArrayList<String> info = new ArrayList<String>();
		Cursor cursor = getReadableDatabase().query(TABLE, null, "devid = ? AND time = ?",
				new String[] { devID, time }, null, null, null);
		// Only the first row matching both device ID and time is read, so duplicates are ignored;
		// no match leaves the list empty.
		if (cursor.moveToFirst()) {
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				info.add(cursor.getString(i));
			}
		}
		cursor.close();
		return info;
	}
}
