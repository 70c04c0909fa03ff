/*
 * Looks up a person's basic record; ProviderFactory supplies the HTTP implementation.
 */
package com.cydetia.view.contact.provider;

import com.cydetia.mobile.esn.model.personInfo.MPersonBasic;

public interface MPersonProvider {

	/** 人员基本信息, null when the server has none */
	public MPersonBasic findBasic(String personID);
}
