/*
 * Abstract list adapter base built with a Context.
 */
package com.cydetia.view.main.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class MBaseAdapter extends BaseAdapter {

	public MBaseAdapter(Context context) {
	}
}
