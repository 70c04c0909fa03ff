/*
 * Shows a toast whose whole view is a plain TextView, white text on dark grey, with an image at
 * its left.
 */
package com.cydetia.mobile.android.tools;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {

	/** A toast with the image beside the text. */
	public static void showImageToast(Context context, String text, int drawableRes, int duration) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.DKGRAY);
		// drawableRes goes in the left slot; the zeros leave the other three sides empty.
		view.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
		Toast toast = new Toast(context);
		toast.setView(view);
		toast.setDuration(duration);
		toast.show();
	}
}
