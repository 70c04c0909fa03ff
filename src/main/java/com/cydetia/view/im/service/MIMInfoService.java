/*
 * Declares the IM-related lookups: fetching or refreshing the Rong token, and resolving a person
 * ID to a Rong UserInfo or to an MPersonBasic. Each of these reports its result through a
 * DataCallbackHandler. getIMPersonInfosSync is the single blocking call and returns its UserInfo
 * directly to the caller.
 */
package com.cydetia.view.im.service;

import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;
import com.cydetia.mobile.esn.model.personInfo.MPersonBasic;
import com.cydetia.view.login.model.MReturnWXUser;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

/**
 * 融云相关信息
 */
public interface MIMInfoService {

    /**
     * 获取融云tokenxinxi
     * @param callBack
     */
    public void getMIMTokenInfo(DataCallbackHandler<Void, Void, MReturnWXUser<HashMap<String,String>>> callBack);

    /**
     * 重新获取融云tokenxinxi
     * @param callBack
     */
    public void refreshMIMTokenInfo(DataCallbackHandler<Void, Void, MReturnWXUser<HashMap<String,String>>> callBack);

    /**
     * 拿到融云用户信息
     * @param callBack
     */
    public void getIMPersonInfos(String personID,DataCallbackHandler<Void, Void, UserInfo> callBack);
    
    
    public UserInfo getIMPersonInfosSync(String personID);

    public void getPersonInfos(String personID,DataCallbackHandler<Void, Void, MPersonBasic> callBack);
    

}
