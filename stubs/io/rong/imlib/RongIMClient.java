package io.rong.imlib;

/** Stand-in for RongCloud's IM client: accepts any token. */
public class RongIMClient {
	private static String sConnectedToken;

	public interface ConnectCallback {
		void onTokenIncorrect();
	}

	/**
	 * Never calls the callback, unlike RongCloud's client, which calls onTokenIncorrect for a
	 * rejected token.
	 */
	public static void connect(String token, ConnectCallback callback) {
		sConnectedToken = token;
		System.out.println("RongIMClient stand-in: connected with token " + token);
	}

	public static String getConnectedToken() {
		return sConnectedToken;
	}
}
