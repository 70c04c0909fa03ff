/*
 * Single-method callback that MAsyncTask calls with its result, so a lambda can implement it.
 */
package com.cydetia.mobile.android.framework.handler;

public interface DataCallbackHandler<Params, Progress, Result> {

	void onPostExecute(Result result);
}
