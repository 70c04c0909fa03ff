/*
 * Connects RongIMClient with the token last passed to setImToken, which stays null until then.
 */
package com.cydetia.view.im.util;

import android.content.Context;

import com.cydetia.view.im.service.impl.MIMInfoServiceImpl;

import io.rong.imlib.RongIMClient;

public class ConnectRongUtils {
	private static String mImToken;
	private static String mCustomerServiceID;

	public static void setImToken(String imToken) {
		mImToken = imToken;
	}

	public static void setCustomerServiceID(String customerServiceID) {
		mCustomerServiceID = customerServiceID;
	}

	/** 连接融云; a rejected token is refreshed once when refresh is true */
	public static void connectTheRong(final Context context, final boolean refresh) {
		// The lambda is the callback for a rejected token; with refresh false, nothing is done,
		// and the refresh's own result is ignored.
		RongIMClient.connect(mImToken, () -> {
			if (refresh) {
				new MIMInfoServiceImpl(context).refreshMIMTokenInfo(result -> {
				});
			}
		});
	}
}
