/*
 * Hands out provider implementations by interface, building a new instance with the given Context
 * on every call; nothing is cached.
 */
package com.cydetia.view.main.provider;

import android.content.Context;

import com.cydetia.view.contact.provider.MPersonProvider;
import com.cydetia.view.contact.provider.impl.MPersonProviderImpl;
import com.cydetia.view.im.provider.MIMInfoProvider;
import com.cydetia.view.im.provider.impl.MIMInfoProviderImpl;

public class ProviderFactory {

	public static MIMInfoProvider getIMInfoProvider(Context context) {
		return new MIMInfoProviderImpl(context);
	}

	public static MPersonProvider getPersonProvider(Context context) {
		return new MPersonProviderImpl(context);
	}
}
