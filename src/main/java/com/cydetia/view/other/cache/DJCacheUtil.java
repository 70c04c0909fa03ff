/*
 * Keeps the IDs in static fields: null until written, shared by the whole process and kept only in
 * memory.
 */
package com.cydetia.view.other.cache;

/** The signed-in person and community. */
public class DJCacheUtil {
	private static String mPersonID;
	private static String mCommunityID;

	public static void writePersonID(String personID) {
		mPersonID = personID;
	}

	public static String readPersonID() {
		return mPersonID;
	}

	public static void writeCommunityID(String communityID) {
		mCommunityID = communityID;
	}

	public static String readCommunityID() {
		return mCommunityID;
	}
}
