/*
 * Fetches a person's basic record by POSTing personID to the person/basic URL and unwrapping the
 * JSON envelope.
 */
package com.cydetia.view.contact.provider.impl;

import android.content.Context;

import com.cydetia.android.base.util.JSONUtil;
import com.cydetia.mobile.android.framework.provider.BaseHttpProvider;
import com.cydetia.mobile.esn.model.personInfo.MPersonBasic;
import com.cydetia.view.contact.provider.MPersonProvider;
import com.cydetia.view.login.model.MReturnWXUser;
import com.cydetia.view.main.util.Configuration;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;

public class MPersonProviderImpl extends BaseHttpProvider implements MPersonProvider {

	public MPersonProviderImpl(Context mContext) {
		super(mContext);
	}

	@Override
	public MPersonBasic findBasic(String personID) {
		// This blocks on the network, so call it off the main thread.
		String json = requestPost(Configuration.getPersonBasic(mContext), Collections.singletonMap("personID", personID));
		MReturnWXUser<MPersonBasic> mReturn = (MReturnWXUser<MPersonBasic>) JSONUtil.parseJSON(json,
				new TypeToken<MReturnWXUser<MPersonBasic>>() {
				}.getType());
		// A failed request gives null JSON, which Gson parses to null;
		// {"success":true,"content":{"pID":"p001","pName":"张三"}} gives that person, and success
		// false gives null.
		return mReturn != null && mReturn.isSuccess() ? mReturn.getContent() : null;
	}
}
