/*
 * Runs the IM token and person lookups on MAsyncTask background work and hands each result to the
 * caller's DataCallbackHandler. The token methods fetch through the provider from ProviderFactory;
 * when the reply succeeds with a non-empty "imToken", they store that token and the customer
 * service ID in ConnectRongUtils and then start the Rong connection. Person lookups try local
 * contacts first, then the stored stranger list, and last the person provider. A network result is
 * saved as a stranger, so later lookups for that ID are answered locally.
 */
package com.cydetia.view.im.service.impl;

import android.content.Context;
import android.net.Uri;

import com.cydetia.android.base.util.StringUtil;
import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;
import com.cydetia.mobile.android.framework.handler.MAsyncTask;
import com.cydetia.mobile.android.framework.service.BaseService;
import com.cydetia.mobile.esn.im.util.IMUserUtil;
import com.cydetia.mobile.esn.model.personInfo.MContactPerson;
import com.cydetia.mobile.esn.model.personInfo.MPersonBasic;
import com.cydetia.view.contact.provider.impl.AddressDao;
import com.cydetia.view.im.provider.MIMInfoProvider;
import com.cydetia.view.im.provider.impl.StrangeContactDao;
import com.cydetia.view.im.service.MIMInfoService;
import com.cydetia.view.im.util.ConnectRongUtils;
import com.cydetia.view.login.model.MReturnWXUser;
import com.cydetia.view.main.provider.ProviderFactory;
import com.cydetia.view.other.cache.DJCacheUtil;
import com.cydetia.view.other.component.net.UrlUtil;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

public class MIMInfoServiceImpl extends BaseService implements MIMInfoService {

    public MIMInfoServiceImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void getMIMTokenInfo(final DataCallbackHandler<Void, Void, MReturnWXUser<HashMap<String, String>>> callBack) {
        MAsyncTask<Void, Void, MReturnWXUser<HashMap<String, String>>> asyncTask = new MAsyncTask<Void, Void, MReturnWXUser<HashMap<String, String>>>(callBack) {
            @Override
            protected MReturnWXUser<HashMap<String, String>> doBackground(Void... params) {
                MIMInfoProvider mimTokenInfoProvider = ProviderFactory.getIMInfoProvider(MIMInfoServiceImpl.this.mContext);
                MReturnWXUser<HashMap<String, String>> result = mimTokenInfoProvider.getMIMTokenInfo();
                if(result != null){
                    if(result.isSuccess()){
                        HashMap<String, String> tokenInfo = result.getContent();
                        if(tokenInfo != null){
                            String token = tokenInfo.get("imToken");
                            // The connection starts only for a non-empty token, while
                            // customerServiceID is stored as it comes, including null when the key
                            // is absent.
                            if(StringUtil.isNotEmpty(token)){
                                // Token and service ID are set before connectTheRong so that the
                                // connection uses the values just received.
                                ConnectRongUtils.setImToken(token);
                                ConnectRongUtils.setCustomerServiceID(tokenInfo.get("customerServiceID"));
                                ConnectRongUtils.connectTheRong(MIMInfoServiceImpl.this.mContext, true);
                            }
                        }
                    }
                }
                return result;
            }
        };
        asyncTask.execute();
    }

    /**
     * Same flow as getMIMTokenInfo but against the refresh endpoint, and connectTheRong is passed
     * false instead of true.
     */
    public void refreshMIMTokenInfo(final DataCallbackHandler<Void, Void, MReturnWXUser<HashMap<String, String>>> callBack) {
        MAsyncTask<Void, Void, MReturnWXUser<HashMap<String, String>>> asyncTask = new MAsyncTask<Void, Void, MReturnWXUser<HashMap<String, String>>>(callBack) {
            @Override
            protected MReturnWXUser<HashMap<String, String>> doBackground(Void... params) {
                MIMInfoProvider mimTokenInfoProvider = ProviderFactory.getIMInfoProvider(MIMInfoServiceImpl.this.mContext);
                MReturnWXUser<HashMap<String, String>> result = mimTokenInfoProvider.refreshMIMTokenInfo();
                if(result != null){
                    if(result.isSuccess()){
                        HashMap<String, String> tokenInfo = result.getContent();
                        if(tokenInfo != null){
                            String token = tokenInfo.get("imToken");
                            if(StringUtil.isNotEmpty(token)){
                                ConnectRongUtils.setImToken(token);
                                ConnectRongUtils.setCustomerServiceID(tokenInfo.get("customerServiceID"));
                                ConnectRongUtils.connectTheRong(MIMInfoServiceImpl.this.mContext, false);
                            }
                        }
                    }
                }
                return result;
            }
        };
        asyncTask.execute();
    }

	// 获取融云相关的人相关信息
	public void getIMPersonInfos(
			final String personID,
			final DataCallbackHandler<Void, Void, UserInfo> callBack) {
		MAsyncTask<Void, Void, UserInfo> asyncTask = new MAsyncTask<Void, Void, UserInfo>(
				callBack) {
			@Override
			protected UserInfo doBackground(Void... params) {
				// Runs the same three-step lookup as the blocking method, only on the background
				// task, passing its UserInfo or null to the callback.
				return getIMPersonInfosSync(personID);
			}
		};
		asyncTask.execute();
	}
	
	public void getPersonInfos(final String personID, final DataCallbackHandler<Void,Void,MPersonBasic> callBack){
		MAsyncTask<Void, Void, MPersonBasic> asyncTask = new MAsyncTask<Void, Void, MPersonBasic>(callBack) {
			@Override
			protected MPersonBasic doBackground(Void... params) {
				// Asks the person provider directly, skipping both the contact table and the
				// stranger table.
				return ProviderFactory.getPersonProvider(MIMInfoServiceImpl.this.mContext).findBasic(personID);
			}
		};
		asyncTask.execute();
	}

	/**
	 * 类似getIMPersonInfos 同步方法
	 * 
	 * @param personID
	 * @return
	 */
	public UserInfo getIMPersonInfosSync(String personID) {
		AddressDao mAddressDao = new AddressDao(mContext);
		UserInfo userInfoReturn = null;
		// The contact table is scoped by the signed-in person ID and community ID read from
		// DJCacheUtil, so the same personID can match in one community and miss in another.
		MContactPerson tempPerson = mAddressDao.findOnePersonByUid(DJCacheUtil.readPersonID(), DJCacheUtil.readCommunityID(), personID);//查询联系人中是否包含userid
		if (tempPerson != null) {
			// The UserInfo carries the IM user ID converted from the pID, the name, and an avatar
			// URI built with the same "1" argument as the adapter's avatar.
			userInfoReturn = new UserInfo(IMUserUtil.convertPIDToIMUserID(tempPerson.getpID()), tempPerson.getpName(),
					Uri.parse(UrlUtil.getPersonAvatarUrl(tempPerson.getpID(), "1")));
		} else {
			StrangeContactDao mStrangeContactDao = new StrangeContactDao(mContext);
			// The stranger table is scoped only by the signed-in person ID, without a community
			// ID.
			userInfoReturn = mStrangeContactDao.findUserByPid(DJCacheUtil.readPersonID(), personID);//查询陌生人是否包含userid
			if(userInfoReturn==null){
				MPersonBasic mPersonBasic = ProviderFactory.getPersonProvider(mContext).findBasic(personID);
				if(mPersonBasic!=null){
					userInfoReturn = new UserInfo(IMUserUtil.convertPIDToIMUserID(mPersonBasic.getpID()), mPersonBasic.getpName(),
							Uri.parse(UrlUtil.getPersonAvatarUrl(mPersonBasic.getpID(), "1")));
					//插入陌生人
					mStrangeContactDao.insertToUser(DJCacheUtil.readPersonID(), userInfoReturn);
				}
			}
		}
		return userInfoReturn;
	}

}
