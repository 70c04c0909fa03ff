/*
 * Maps a person ID to an IM user ID by returning it unchanged.
 */
package com.cydetia.mobile.esn.im.util;

public class IMUserUtil {

	public static String convertPIDToIMUserID(String pID) {
		return pID;
	}
}
