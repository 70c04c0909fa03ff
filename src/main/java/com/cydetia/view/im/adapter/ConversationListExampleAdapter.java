/*
 * Binds a list of MPersonBasic to rows of the adapter_conversation_list layout, showing each
 * person's avatar and name, with a fixed sample time and message for the first five positions.
 * getView reuses recycled rows through a ViewHolder stored as the row's tag, so views are looked
 * up once per inflated row rather than on every bind. Every row's click shows the same image toast
 * built from a string resource and a drawable, whichever person the row holds.
 */
package com.cydetia.view.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydetia.android.base.util.StringUtil;
import com.cydetia.mobile.android.framework.component.imageloader.ImageLoader;
import com.cydetia.mobile.android.tools.ToastUtil;
import com.cydetia.mobile.esn.model.personInfo.MPersonBasic;
import com.cydetia.view.main.adapter.MBaseAdapter;
import com.cydetia.view.other.component.net.UrlUtil;

import io.rong.imkit.R;
import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

public class ConversationListExampleAdapter extends MBaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Backing data, kept as the caller's own list object; getCount, getItem and getView all index
	 * straight into it, so the adapter always reflects that list's current contents.
	 */
	private List<MPersonBasic> list;

	public ConversationListExampleAdapter(Context context,
			List<MPersonBasic> list) {
		super(context);
		this.mContext = context;
		// The inflater is created once here, so getView does not obtain a new one for every row it
		// inflates.
		mInflater = LayoutInflater.from(mContext);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions outside the list make list.get throw; only 0 to getCount() - 1 are valid.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so a person's id changes whenever the list is reordered or
		// an item is inserted before it.
		return position;
	}

	/**
	 * Caches the five child views of one inflated row; it is created only when a row is inflated
	 * and is read back from the row's tag on every later bind.
	 */
	class ViewHolder {
		RelativeLayout rl_layout;
		AsyncImageView aiv_logo;
		TextView tv_name;
		TextView tv_time;
		TextView tv_content;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MPersonBasic mUser;
		// With an empty list mUser stays null, and the avatar and name steps below are skipped; a
		// non-empty list is indexed directly by position.
		if (list.size() == 0)
			mUser = null;
		else
			mUser = list.get(position);
		if (convertView == null) {
			ViewHolder holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.adapter_conversation_list, null);
			holder.rl_layout = convertView
					.findViewById(R.id.rl_layout);
			holder.aiv_logo = convertView
					.findViewById(R.id.aiv_logo);
			holder.tv_name = convertView.findViewById(R.id.tv_name);
			holder.tv_time = convertView.findViewById(R.id.tv_time);
			holder.tv_content = convertView
					.findViewById(R.id.tv_content);
			// Storing the holder as the tag lets the line below recover it both for a freshly
			// inflated row and for a recycled convertView.
			convertView.setTag(holder);
		}
		final ViewHolder holder = (ViewHolder) convertView.getTag();

		// Clearing the image first keeps a recycled row from showing the previous person's avatar
		// while the new one loads, or at all when this person has no pID.
		holder.aiv_logo.setResource(null);
		if (mUser != null) {
			// An avatar is requested only for a non-empty pID, using the same URL helper and "1"
			// argument that MIMInfoServiceImpl uses when it builds UserInfo.
			if (!StringUtil.isEmpty(mUser.getpID())) {
				ImageLoader.displayImage(
						UrlUtil.getPersonAvatarUrl(mUser.getpID(), "1"),
						holder.aiv_logo);
			}
			holder.tv_name.setText(mUser.getpName());
		}
		// Only positions 0 to 4 have a time and content; reused views are cleared for the others.
		switch (position) {
		case 0:
			holder.tv_time.setText("15:21");
			holder.tv_content.setText(mContext.getResources().getString(
					com.cydetia.view.qingshuihe.R.string.exp_content_one));
			break;
		case 1:
			holder.tv_time.setText("13:36");
			holder.tv_content.setText(mContext.getResources().getString(
					com.cydetia.view.qingshuihe.R.string.exp_content_two));
			break;
		case 2:
			holder.tv_time.setText("13:12");
			holder.tv_content.setText(mContext.getResources().getString(
					com.cydetia.view.qingshuihe.R.string.exp_content_three));
			break;
		case 3:
			holder.tv_time.setText("11:02");
			holder.tv_content.setText(mContext.getResources().getString(
					com.cydetia.view.qingshuihe.R.string.exp_content_four));
			break;
		case 4:
			holder.tv_time.setText("9:23");
			holder.tv_content.setText(mContext.getResources().getString(
					com.cydetia.view.qingshuihe.R.string.exp_content_five));
			break;
		default:
			holder.tv_time.setText("");
			holder.tv_content.setText("");
			break;
		}

		// A new listener is set on every bind and replaces the one left from the row's previous
		// use; it does not read mUser, so the toast is the same for every row.
		holder.rl_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtil.showImageToast(mContext, mContext.getResources()
						.getString(com.cydetia.view.qingshuihe.R.string.prompt_nologin),
						com.cydetia.view.qingshuihe.R.drawable.voice_to_short, Toast.LENGTH_SHORT);
			}
		});

		return convertView;
	}
}
