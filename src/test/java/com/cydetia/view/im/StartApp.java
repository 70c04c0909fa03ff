/*
 * Test helpers that run the app against AppServer, plus a runnable test that opens the launcher
 * activity with the comma-separated personIDs system property and prints each row's name.
 */
package com.cydetia.view.im;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetia.view.im.activity.ConversationListExampleActivity;
import com.cydetia.view.qingshuihe.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import stubserver.AppServer;

/** The app's start: opens the launcher Activity with -DpersonIDs and prints its rows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	/**
	 * Started once and then reused for the rest of the JVM run.
	 */
	private static HttpServer sServer;

	static void useStubServer() throws Exception {
		if (sServer == null) sServer = AppServer.start(0, new File("stubs/data"));
		pointAt(sServer.getAddress().getPort());
	}

	static void pointAt(int port) {
		// Configuration reads this property on each request, so the change applies to the next
		// call.
		System.setProperty("server.url", "http://localhost:" + port + "/");
	}

	/** Lets the background tasks finish, then idles the main looper. */
	static void await() throws Exception {
		// AsyncTask's serial executor runs tasks one at a time in order, so once this empty task
		// is done, every task queued before it is done too; more than 20 seconds throws
		// TimeoutException.
		FutureTask<Void> last = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(last);
		last.get(20, TimeUnit.SECONDS);
		// Idling runs the onPostExecute callbacks waiting on the main looper.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	static ListView open(String... personIDs) throws Exception {
		useStubServer();
		Intent intent = new Intent().putExtra(ConversationListExampleActivity.EXTRA_PERSON_IDS, personIDs);
		// setup() drives the activity to resumed, so onCreate has already queued its tasks; the
		// content's only child is the ListView.
		ViewGroup content = Robolectric.buildActivity(ConversationListExampleActivity.class, intent).setup().get()
				.findViewById(android.R.id.content);
		await();
		return (ListView) content.getChildAt(0);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void start() throws Exception {
		String personIDs = System.getProperty("personIDs", "");
		// An empty property opens the activity with no extra, which it treats as no IDs.
		ListView list = open(personIDs.isEmpty() ? null : personIDs.split(","));
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println(text(list.getChildAt(i), R.id.tv_name));
		}
	}
}
