/*
 * Stores and finds IM users who are not contacts in the stranger table, per owner person ID.
 */
package com.cydetia.view.im.provider.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.cydetia.view.main.provider.DBHelper;

import io.rong.imlib.model.UserInfo;

/** 陌生人 */
public class StrangeContactDao {
	private DBHelper mHelper;

	public StrangeContactDao(Context context) {
		mHelper = new DBHelper(context);
	}

	public UserInfo findUserByPid(String ownerPersonID, String personID) {
		try (Cursor c = mHelper.getReadableDatabase().rawQuery(
				"SELECT userId, name, portraitUri FROM stranger WHERE ownerPID = ? AND userId = ?",
				new String[]{ownerPersonID, personID})) {
			// Gives null when owner and user ID match no row.
			return c.moveToFirst() ? new UserInfo(c.getString(0), c.getString(1), Uri.parse(c.getString(2))) : null;
		}
	}

	public void insertToUser(String ownerPersonID, UserInfo userInfo) {
		// Values go in the column order of the stranger table; the same user can be inserted
		// twice, and a null portrait URI throws NullPointerException.
		mHelper.getWritableDatabase().execSQL("INSERT INTO stranger VALUES (?, ?, ?, ?)", new Object[]{
				ownerPersonID, userInfo.getUserId(), userInfo.getName(), userInfo.getPortraitUri().toString()});
	}
}
