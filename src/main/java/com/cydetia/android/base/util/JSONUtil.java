/*
 * Parses JSON into any Type with a new Gson each time; null or empty text gives null, and the
 * caller casts the result.
 */
package com.cydetia.android.base.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JSONUtil {

	public static Object parseJSON(String json, Type type) {
		return new Gson().fromJson(json, type);
	}
}
