package com.cydetia.view.im.provider;

import com.cydetia.view.login.model.MReturnWXUser;

import java.util.HashMap;

/**
 * IM token 信息
 */
public interface MIMInfoProvider {
	
	/**
	 * 获取IM token
	 */
	public MReturnWXUser<HashMap<String,String>> getMIMTokenInfo();
	
	/**
	 * 重新获取IM token
	 */
	public MReturnWXUser<HashMap<String,String>> refreshMIMTokenInfo();

}
