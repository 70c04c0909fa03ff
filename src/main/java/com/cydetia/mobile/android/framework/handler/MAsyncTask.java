/*
 * Adapts AsyncTask so that the background work is a subclass method and the result goes to a
 * separately supplied callback.
 */
package com.cydetia.mobile.android.framework.handler;

import android.os.AsyncTask;

/** Runs doBackground off the main thread, then hands the result to the handler on it. */
public abstract class MAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	private DataCallbackHandler<Params, Progress, Result> mCallBack;

	public MAsyncTask(DataCallbackHandler<Params, Progress, Result> callBack) {
		mCallBack = callBack;
	}

	protected abstract Result doBackground(Params... params);

	@Override
	protected Result doInBackground(Params... params) {
		return doBackground(params);
	}

	/**
	 * Android calls this on the main thread, and only if the task was not cancelled; a null
	 * callback throws here.
	 */
	@Override
	protected void onPostExecute(Result result) {
		mCallBack.onPostExecute(result);
	}
}
