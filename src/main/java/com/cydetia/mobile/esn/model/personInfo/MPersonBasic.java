/*
 * Immutable ID and name of a person; Gson fills the fields by their names, pID and pName.
 */
package com.cydetia.mobile.esn.model.personInfo;

public class MPersonBasic {
	private String pID;
	private String pName;

	public MPersonBasic(String pID, String pName) {
		this.pID = pID;
		this.pName = pName;
	}

	public String getpID() {
		return pID;
	}

	public String getpName() {
		return pName;
	}
}
