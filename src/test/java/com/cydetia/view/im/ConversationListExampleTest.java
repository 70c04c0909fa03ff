/*
 * Opens the activity against AppServer and checks its rows, the toast shown on tapping a row, and
 * that rebinding a row for a person with no ID clears the avatar.
 */
package com.cydetia.view.im;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetia.mobile.esn.model.personInfo.MPersonBasic;
import com.cydetia.view.im.adapter.ConversationListExampleAdapter;
import com.cydetia.view.qingshuihe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ConversationListExampleTest {

	@Test
	public void showsThePeopleAndAsksToSignInOnTap() throws Exception {
		// "nobody" has no record, so only two rows are expected.
		ListView list = StartApp.open("p001", "nobody", "p002");
		StartApp.await();
		View row = list.getChildAt(0);
		ImageView avatar = row.findViewById(R.id.aiv_logo);
		assertEquals(2, list.getChildCount());
		assertEquals("张三", StartApp.text(row, R.id.tv_name));
		assertEquals("13:36", StartApp.text(list.getChildAt(1), R.id.tv_time));
		assertEquals(list.getContext().getString(R.string.exp_content_two), StartApp.text(list.getChildAt(1), R.id.tv_content));
		assertNotNull(avatar.getDrawable());

		row.performClick();
		assertEquals(list.getContext().getString(R.string.prompt_nologin),
				((TextView) ShadowToast.getLatestToast().getView()).getText());

		// Rebinds the first row's own view as convertView for a person with a null ID, then waits
		// for any image load before checking.
		new ConversationListExampleAdapter(list.getContext(), Collections.singletonList(new MPersonBasic(null, "无名")))
				.getView(0, row, list);
		StartApp.await();
		assertNull(avatar.getDrawable());
	}
}
