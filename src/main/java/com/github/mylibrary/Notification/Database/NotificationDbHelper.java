/*
 * Stores news titles in a local SQLite file and reads them back as NotificationItem objects,
 * newest first. onCreate builds the single News table the first time the file is opened. After
 * that, each getNotifications call opens the database, runs one query, copies every row into a
 * fresh list and closes everything before returning.
 */
package com.github.mylibrary.Notification.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import unnamed.NotificationItem;

public class NotificationDbHelper extends SQLiteOpenHelper {

	public NotificationDbHelper(Context context) {
		super(context, "notifications.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE News (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<NotificationItem> getNotifications() {
		ArrayList<NotificationItem> items = new ArrayList<>();
		SQLiteDatabase db = getReadableDatabase();
		// AUTOINCREMENT ids only grow, so sorting by id descending puts the most recently inserted
		// row first.
		Cursor cursor = db.rawQuery("SELECT id, title FROM News ORDER BY id DESC", null);
		while (cursor.moveToNext()) {
			items.add(new NotificationItem(cursor.getInt(0), cursor.getString(1)));
		}
		cursor.close();
		db.close();
		return items;
	}
}
