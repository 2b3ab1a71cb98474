/*
 * Each doGet starts a fresh thread that fetches the URL, reads the whole body and calls the
 * callback once from that thread, never from the main thread.
 */
package com.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 在自己的线程里发GET请求，把回复交给回调 */
public class HttpRequest {
	private static final int TIMEOUT = 5000;
	private HttpCallback callback;
	private String url;

	public HttpRequest(HttpCallback callback, String url) {
		this.callback = callback;
		this.url = url;
	}

	public void doGet() {
		new Thread() {
			public void run() {
				String reply;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// Connect and each read give up after 5 seconds, so a silent server ends in
					// "error" rather than a thread that waits forever.
					conn.setConnectTimeout(TIMEOUT);
					conn.setReadTimeout(TIMEOUT);
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					try (InputStream in = conn.getInputStream()) {
						byte[] buf = new byte[4096];
						for (int n; (n = in.read(buf)) > 0;) {
							body.write(buf, 0, n);
						}
					} finally {
						conn.disconnect();
					}
					// The body is decoded as UTF-8 only after the stream ends; any exception,
					// including the IOException getInputStream throws for an error status, turns
					// into the literal "error", which callers cannot tell apart from a body that
					// reads "error".
					reply = body.toString("UTF-8");
				} catch (Exception e) {
					reply = "error";
				}
				callback.CallBack(reply);
			}
		}.start();
	}
}
