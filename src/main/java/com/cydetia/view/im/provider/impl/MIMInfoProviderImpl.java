/*
 * Fetches the IM token, or a refreshed one, by posting an empty parameter map to a URL that
 * Configuration builds from the context, then parsing the JSON reply into an MReturnWXUser holding
 * a string map. The two methods differ only in which URL they post to. The request goes through
 * the blocking requestPost of BaseHttpProvider, and MIMInfoServiceImpl calls both methods from
 * inside background tasks.
 */
package com.cydetia.view.im.provider.impl;

import android.content.Context;

import com.cydetia.android.base.util.JSONUtil;
import com.cydetia.mobile.android.framework.provider.BaseHttpProvider;
import com.cydetia.view.im.provider.MIMInfoProvider;
import com.cydetia.view.login.model.MReturnWXUser;
import com.cydetia.view.main.util.Configuration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MIMInfoProviderImpl extends BaseHttpProvider implements MIMInfoProvider{

    public MIMInfoProviderImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public MReturnWXUser<HashMap<String, String>> getMIMTokenInfo() {
        Map<String, Object> param = new HashMap<>();
        String json = requestPost(Configuration.getIMToken(mContext), param);
        // The anonymous TypeToken subclass keeps the full generic type, so the parser builds a
        // HashMap of strings as the content instead of an untyped object; the cast below relies on
        // that type.
        Type returnTypeToken = new TypeToken<MReturnWXUser<HashMap<String, String>>>() {
        }.getType();
        return (MReturnWXUser<HashMap<String, String>>) JSONUtil.parseJSON(json,
                returnTypeToken);
    }

    @Override
    public MReturnWXUser<HashMap<String, String>> refreshMIMTokenInfo() {
        Map<String, Object> param = new HashMap<>();
        String json = requestPost(Configuration.getRefreshIMToken(mContext), param);
        Type returnTypeToken = new TypeToken<MReturnWXUser<HashMap<String, String>>>() {
        }.getType();
        return (MReturnWXUser<HashMap<String, String>>) JSONUtil.parseJSON(json,
                returnTypeToken);
    }

}
