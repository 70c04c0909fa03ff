/*
 * Opens im.db at version 1 and creates the contact and stranger tables that the DAOs query.
 */
package com.cydetia.view.main.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** 联系人 (filled by the contact sync) and 陌生人 */
public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context) {
		super(context, "im.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file is first created; neither table has a key, so duplicate
		// rows are kept.
		db.execSQL("CREATE TABLE contact (ownerPID TEXT, communityID TEXT, pID TEXT, pName TEXT)");
		db.execSQL("CREATE TABLE stranger (ownerPID TEXT, userId TEXT, name TEXT, portraitUri TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
