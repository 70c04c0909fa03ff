/*
 * Downloads an image URL on a background MAsyncTask and shows the decoded Bitmap in the ImageView
 * through the task's callback, which runs on the main thread.
 */
package com.cydetia.mobile.android.framework.component.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.cydetia.mobile.android.framework.handler.MAsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

	/** A failed download leaves the view as it was. */
	public static void displayImage(final String url, final ImageView imageView) {
		new MAsyncTask<Void, Void, Bitmap>(bitmap -> {
			if (bitmap != null) imageView.setImageBitmap(bitmap);
		}) {
			@Override
			protected Bitmap doBackground(Void... params) {
				// Any IOException, including one from a malformed URL, gives null, and
				// decodeStream also gives null for bytes it can't decode.
				try (InputStream in = new URL(url).openStream()) {
					return BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					return null;
				}
			}
		}.execute();
	}
}
