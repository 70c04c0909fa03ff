/*
 * Reads contacts from the contact table of DBHelper's database, keyed by owner, community and
 * person ID.
 */
package com.cydetia.view.contact.provider.impl;

import android.content.Context;
import android.database.Cursor;

import com.cydetia.mobile.esn.model.personInfo.MContactPerson;
import com.cydetia.view.main.provider.DBHelper;

public class AddressDao {
	private DBHelper mHelper;

	public AddressDao(Context context) {
		mHelper = new DBHelper(context);
	}

	/**
	 * A row must match all three IDs; no match gives null, and the cursor is closed either way.
	 */
	public MContactPerson findOnePersonByUid(String ownerPersonID, String communityID, String personID) {
		try (Cursor c = mHelper.getReadableDatabase().rawQuery(
				"SELECT pID, pName FROM contact WHERE ownerPID = ? AND communityID = ? AND pID = ?",
				new String[]{ownerPersonID, communityID, personID})) {
			return c.moveToFirst() ? new MContactPerson(c.getString(0), c.getString(1)) : null;
		}
	}
}
