/*
 * Builds server URLs by appending paths to the server.url system property, which is read on every
 * call, so tests can repoint the app between requests.
 */
package com.cydetia.view.main.util;

import android.content.Context;

public class Configuration {

	/** The app's server: the system property server.url. */
	public static String getServerUrl() {
		return System.getProperty("server.url", "http://localhost:8080/");
	}

	public static String getIMToken(Context context) {
		return getServerUrl() + "im/token";
	}

	public static String getRefreshIMToken(Context context) {
		return getServerUrl() + "im/refreshToken";
	}

	public static String getPersonBasic(Context context) {
		return getServerUrl() + "person/basic";
	}
}
