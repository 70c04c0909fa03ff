/*
 * Tests MIMInfoServiceImpl against AppServer or a one-answer HttpServer, covering token fetch and
 * refresh with the RongIMClient connection, person lookups, and the IM lookup order. Each async
 * call is followed by StartApp.await, so callbacks have run before the asserts.
 */
package com.cydetia.view.im;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;

import com.cydetia.mobile.esn.model.personInfo.MPersonBasic;
import com.cydetia.view.im.provider.impl.StrangeContactDao;
import com.cydetia.view.im.service.MIMInfoService;
import com.cydetia.view.im.service.impl.MIMInfoServiceImpl;
import com.cydetia.view.login.model.MReturnWXUser;
import com.cydetia.view.main.provider.DBHelper;
import com.cydetia.view.other.cache.DJCacheUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import stubserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MIMInfoServiceTest {
	private final Context mContext = RuntimeEnvironment.getApplication();
	private final MIMInfoService mService = new MIMInfoServiceImpl(mContext);
	/**
	 * Each token callback adds its result here in call order, including null.
	 */
	private final List<MReturnWXUser<HashMap<String, String>>> mTokens = new ArrayList<>();

	@Before
	public void signIn() throws Exception {
		// The DAOs look rows up by these IDs, so the rows inserted below use owner me and
		// community c1.
		DJCacheUtil.writePersonID("me");
		DJCacheUtil.writeCommunityID("c1");
		StartApp.useStubServer();
	}

	/** Points the app at a server with one answer. */
	private static HttpServer answering(String body) throws Exception {
		// Port 0 takes a free port, and every path gets the same body.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> AppServer.send(exchange, 200, body.getBytes("UTF-8")));
		server.start();
		StartApp.pointAt(server.getAddress().getPort());
		return server;
	}

	@Test
	public void getAndRefreshMIMTokenInfoConnectWithTheNewToken() throws Exception {
		mService.getMIMTokenInfo(mTokens::add);
		StartApp.await();
		assertEquals("kf0001", mTokens.get(0).getContent().get("customerServiceID"));
		// AppServer makes a new random token per request, so this shows which result the service
		// connected with.
		assertEquals(mTokens.get(0).getContent().get("imToken"), RongIMClient.getConnectedToken());
		mService.refreshMIMTokenInfo(mTokens::add);
		StartApp.await();
		assertEquals(mTokens.get(1).getContent().get("imToken"), RongIMClient.getConnectedToken());
	}

	@Test
	public void withoutATokenTheResultArrivesAndNothingConnects() throws Exception {
		// Captured first, so the last assert checks that none of the three calls changed it.
		String connected = RongIMClient.getConnectedToken();
		// Three failures follow: success false, success without an imToken, and a stopped server,
		// whose refresh is expected to deliver null.
		answering("{\"success\":false,\"content\":{\"imToken\":\"t1\"}}");
		mService.getMIMTokenInfo(mTokens::add);
		StartApp.await();
		answering("{\"success\":true,\"content\":{}}");
		mService.getMIMTokenInfo(mTokens::add);
		StartApp.await();
		// Stopping the server before the request leaves the port closed, so the connection fails.
		answering("").stop(0);
		mService.refreshMIMTokenInfo(mTokens::add);
		StartApp.await();
		assertFalse(mTokens.get(0).isSuccess());
		assertTrue(mTokens.get(1).isSuccess());
		assertNull(mTokens.get(2));
		assertEquals(connected, RongIMClient.getConnectedToken());
	}

	@Test
	public void getPersonInfos() throws Exception {
		List<MPersonBasic> results = new ArrayList<>();
		mService.getPersonInfos("p001", results::add);
		mService.getPersonInfos("nobody", results::add);
		StartApp.await();
		assertEquals("张三", results.get(0).getpName());
		assertNull(results.get(1));
	}

	@Test
	public void lookupGoesFromContactsToStrangersToTheServer() throws Exception {
		new DBHelper(mContext).getWritableDatabase().execSQL("INSERT INTO contact VALUES (?, ?, ?, ?)",
				new Object[]{"me", "c1", "p001", "联系人"});
		new StrangeContactDao(mContext).insertToUser("me", new UserInfo("p002", "陌生人", Uri.parse("a")));
		assertEquals("联系人", mService.getIMPersonInfosSync("p001").getName());
		assertEquals("陌生人", mService.getIMPersonInfosSync("p002").getName());
		List<UserInfo> fromServer = new ArrayList<>();
		mService.getIMPersonInfos("p003", fromServer::add);
		StartApp.await();
		// p003 is in neither table, so the result is expected from the server, with the avatar URL
		// as its portrait.
		assertTrue(fromServer.get(0).getPortraitUri().toString().endsWith("avatar?pID=p003&size=1"));
		// With the server gone, p003 is expected to be found locally from the earlier fetch.
		answering("").stop(0);
		assertEquals("王五", mService.getIMPersonInfosSync("p003").getName());
		StartApp.useStubServer();
		// A person the server doesn't know is neither returned nor stored as a stranger.
		assertNull(mService.getIMPersonInfosSync("nobody"));
		assertNull(new StrangeContactDao(mContext).findUserByPid("me", "nobody"));
	}
}
