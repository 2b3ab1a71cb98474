package com.net.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads and authorization servers (an outside ad service). A small HTTP server on
 * loopback: /YzqxGetAdvertisementInfo answers the ads list held in stubs/ads.txt (a record a line,
 * fields split by %), /YzqxGetAuthorization answers authorized%un%up from its parameters. The app
 * reaches it as its HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=the port), so its URLs
 * stay as they are. Start: java -cp target/classes com.net.standin.AdsServerStandIn [port]
 */
public class AdsServerStandIn {
	private final HttpServer server;

	public AdsServerStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/YzqxGetAdvertisementInfo",
				exchange -> answer(exchange, Files.readAllBytes(Paths.get("stubs/ads.txt"))));
		server.createContext("/YzqxGetAuthorization", exchange -> {
			Map<String, String> query = query(exchange);
			String reply = "authorized%" + query.get("un") + "%" + query.get("up");
			answer(exchange, reply.getBytes(StandardCharsets.UTF_8));
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}

	private static void answer(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args.length > 0 ? args[0] : "18089");
		new AdsServerStandIn(port);
		System.out.println("ads/authorization stand-in on 127.0.0.1:" + port);
	}
}
