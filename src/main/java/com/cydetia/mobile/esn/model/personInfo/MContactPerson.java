/*
 * A person read from the contact table; it adds nothing to MPersonBasic.
 */
package com.cydetia.mobile.esn.model.personInfo;

public class MContactPerson extends MPersonBasic {

	public MContactPerson(String pID, String pName) {
		super(pID, pName);
	}
}
