/*
 * On the ads-info request action, sends an HTTP GET to a fixed authorization URL with itself as
 * callback. CallBack only logs a timeout when the reply is "error" and ignores any other reply.
 */
package com.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.Obrotix.BroadcastType;

public class Author extends BroadcastReceiver implements HttpCallback {
	private String authorString = "http://" + "192.168.5.22"
			+ "/YzqxGetAuthorization?un=" + "demo_user" + "&up="
			+ "192.168.5.22";

	@Override
	public void CallBack(String reply) {
		if (reply.equals("error")) {
			Log.e("xx", "time out ... Author ");
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(BroadcastType.B_GETADSINFO_REQ)) {
			getAuthor(authorString);

		}

	}

	public void getAuthor(String url) {
		HttpRequest req = new HttpRequest(this, url);
		req.doGet();
	}
}
