package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for RongCloud's image view: setResource(null) clears the image.
 */
public class AsyncImageView extends ImageView {

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setResource(Uri uri) {
		setImageDrawable(null);
		if (uri != null) setImageURI(uri);
	}
}
