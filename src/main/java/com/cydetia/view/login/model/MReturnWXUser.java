/*
 * Server reply envelope filled by Gson; a missing key leaves success false and content null.
 */
package com.cydetia.view.login.model;

public class MReturnWXUser<T> {
	private boolean success;
	private T content;

	public boolean isSuccess() {
		return success;
	}

	public T getContent() {
		return content;
	}
}
