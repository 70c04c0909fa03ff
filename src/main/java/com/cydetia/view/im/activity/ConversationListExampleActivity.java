/*
 * Shows a ListView of people fetched one at a time through MIMInfoServiceImpl, and also asks that
 * service for the IM token.
 */
package com.cydetia.view.im.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.cydetia.mobile.esn.model.personInfo.MPersonBasic;
import com.cydetia.view.im.adapter.ConversationListExampleAdapter;
import com.cydetia.view.im.service.impl.MIMInfoServiceImpl;

import java.util.ArrayList;
import java.util.List;

/** 启动: the people in EXTRA_PERSON_IDS, and the IM connection. */
public class ConversationListExampleActivity extends Activity {
	public static final String EXTRA_PERSON_IDS = "personIDs";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter holds this same list, so adding to it and then calling notifyDataSetChanged
		// is what makes a new row appear.
		List<MPersonBasic> persons = new ArrayList<>();
		ConversationListExampleAdapter adapter = new ConversationListExampleAdapter(this, persons);
		ListView listView = new ListView(this);
		listView.setAdapter(adapter);
		setContentView(listView);

		MIMInfoServiceImpl service = new MIMInfoServiceImpl(this);
		String[] personIDs = getIntent().getStringArrayExtra(EXTRA_PERSON_IDS);
		// A missing extra counts as no IDs; rows follow the order in which callbacks arrive, and a
		// null result adds no row.
		for (String personID : personIDs == null ? new String[0] : personIDs) {
			service.getPersonInfos(personID, person -> {
				if (person != null) {
					persons.add(person);
					adapter.notifyDataSetChanged();
				}
			});
		}
		service.getMIMTokenInfo(result -> {
		});
	}
}
