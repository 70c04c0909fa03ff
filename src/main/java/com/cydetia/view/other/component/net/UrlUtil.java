/*
 * Builds an avatar URL with pID and size appended as given, so p003 and 1 end in
 * avatar?pID=p003&size=1.
 */
package com.cydetia.view.other.component.net;

import com.cydetia.view.main.util.Configuration;

public class UrlUtil {

	public static String getPersonAvatarUrl(String pID, String size) {
		return Configuration.getServerUrl() + "person/avatar?pID=" + pID + "&size=" + size;
	}
}
