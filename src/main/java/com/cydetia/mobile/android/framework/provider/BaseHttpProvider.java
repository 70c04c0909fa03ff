/*
 * Base for server providers: holds a Context and sends form-encoded POSTs, giving back the
 * response body as text.
 */
package com.cydetia.mobile.android.framework.provider;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

public class BaseHttpProvider {
	protected Context mContext;

	public BaseHttpProvider(Context mContext) {
		this.mContext = mContext;
	}

	/** POSTs the params form-encoded; null when the server can't be reached or answers an error. */
	protected String requestPost(String url, Map<String, Object> params) {
		try {
			// Joins key=value pairs with &, UTF-8 URL-encoding each side; a null value is sent as
			// "null", and {personID=p 1} becomes personID=p+1.
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
						.append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true); // POST, form-encoded
			conn.getOutputStream().write(form.toString().getBytes("UTF-8"));
			// Any status other than 200, even another 2xx, gives null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
			// The \A delimiter makes the whole body a single token; an empty body has no token and
			// gives "".
			Scanner body = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
			return body.hasNext() ? body.next() : "";
		} catch (IOException e) {
			return null;
		}
	}
}
