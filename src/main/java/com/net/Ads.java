/*
 * Receives two request broadcasts and turns each into an HTTP GET with this object as the
 * callback. The ads-info action fetches the advertisement lookup, and the authorization action
 * fetches authorization. Replies from both requests arrive in CallBack, which logs the reply,
 * parses it into the lis device list and rebroadcasts the raw text.
 */
package com.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Obrotix.BroadcastType;
import com.Data.DevInfoParser;
import com.Data.DeveceInfo;
import com.Data.StaticString;
import com.briverex.SendBroadcast;
import com.sellavio.mb.eye.util.VideoHandler;

import java.util.List;

public class Ads extends BroadcastReceiver implements HttpCallback {
	private String TAG = "ADS";
	/**
	 * Both URLs are built from StaticString when the receiver is created, so later changes to
	 * those values do not reach an existing instance.
	 */
	private String adsLookupString = "http://www.service.example/YzqxGetAdvertisementInfo?serverip="
			+ StaticString.Userserviceaddress;
	private String authorString = "http://www.service.example/YzqxGetAuthorization?un="
			+ StaticString.Username
			+ "&up="
			+ StaticString.Userserviceaddress;
	private List<DeveceInfo> lis = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(BroadcastType.B_GETADSINFO_REQ)) {
			getAdsInfo(adsLookupString);

		} else {
			if (intent.getAction().equals(BroadcastType.B_GetAUTHOR_REQ)) {
				getAuthor(authorString);
			}

		}
	}

	public void getAdsInfo(String url) {
		HttpRequest req = new HttpRequest(this, url);
		req.doGet();

	}

	public void getAuthor(String url) {
		HttpRequest req = new HttpRequest(this, url);
		req.doGet();
	}

	@Override
	public void CallBack(String reply) {
		VideoHandler.LOG(TAG, reply);
		DevInfoParser parser = new DevInfoParser();
		lis = parser.ParserString(reply);
		SendBroadcast sBroadcast = SendBroadcast.getInstance();
		// The same broadcast is sent whether the reply came from the ads request or the
		// authorization request.
		sBroadcast.sendhavegetAdsInfo(reply);

	}

}
