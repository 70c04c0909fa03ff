/*
 * Runs a localhost HTTP server fed by a data folder: /im/ gives a random token, /person/basic
 * looks up a posted personID's name, and /person/avatar returns that person's PNG or 404.
 */
package stubserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Properties;
import java.util.UUID;

/** Stand-in for the app's server: new IM tokens, persons and avatars from its data folder. */
public class AppServer {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
	}

	public static HttpServer start(int port, File dataDir) throws IOException {
		Properties data = new Properties();
		try (FileReader reader = new FileReader(new File(dataDir, "data.properties"), UTF_8)) {
			data.load(reader);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/im/", exchange -> send(exchange, 200, json(true, "{\"imToken\":\"" + UUID.randomUUID()
				+ "\",\"customerServiceID\":\"" + data.getProperty("customerServiceID") + "\"}")));
		server.createContext("/person/basic", exchange -> {
			String pID = param(new String(exchange.getRequestBody().readAllBytes(), UTF_8), "personID");
			String name = data.getProperty("person." + pID);
			send(exchange, 200, json(name != null, "{\"pID\":\"" + pID + "\",\"pName\":\"" + name + "\"}"));
		});
		server.createContext("/person/avatar", exchange -> {
			File avatar = new File(dataDir, "avatars/" + param(exchange.getRequestURI().getRawQuery(), "pID") + ".png");
			send(exchange, avatar.isFile() ? 200 : 404, avatar.isFile() ? Files.readAllBytes(avatar.toPath()) : new byte[0]);
		});
		server.start();
		return server;
	}

	private static byte[] json(boolean success, String content) {
		return ("{\"success\":" + success + ",\"content\":" + (success ? content : "null") + "}").getBytes(UTF_8);
	}

	/** A value of a form-encoded string. */
	private static String param(String form, String name) {
		return URLDecoder.decode(String.valueOf(form).replaceAll("(^|.*&)" + name + "=([^&]*).*", "$2"), UTF_8);
	}

	public static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
