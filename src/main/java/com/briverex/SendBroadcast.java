/*
 * Sends the app's broadcast intents for login, video links, signalling reconnects, ads and
 * updates, so callers can trigger work elsewhere without holding references to its receivers. Most
 * methods build an Intent with a fixed action and one string extra and send it through
 * DemoApplication.mApplication, dropping it silently or logging when that reference is null. A few
 * route through activity contexts kept in static fields by the set and clear methods, so those
 * contexts must be stored before use. Many senders also stamp StaticString.testTime with the
 * current time before sending.
 */
package com.briverex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.Obrotix.BroadcastType;
import com.Data.StaticString;
import com.push.client.DemoApplication;
import com.yfClass.UtilYF;

public class SendBroadcast {
	private static final String TAG = "SendBroadcast";
	/**
	 * Created on the first getInstance call and reused afterwards; all instance methods share the
	 * static context fields below.
	 */
	private static SendBroadcast SBInstance = null;
	/**
	 * Static, so a context stored here stays referenced until a clear or set call replaces it.
	 */
	public static Context LoadAct = null;
	public static Context DevListACct = null;
	public static Context fistAct = null;
	public static Context AlarmAct = null;

	public static SendBroadcast getInstance() {
		if (SBInstance == null) {
			SBInstance = new SendBroadcast();

		}
		return SBInstance;
	}

	/**
	 * Stores the given context exactly like setLoadContext; passing null is what makes
	 * LoadAct-based sends do nothing.
	 */
	public void clearLoadActConext(Context context) {
		LoadAct = context;
	}

	public void clearfistActACctConext(Context context) {
		fistAct = context;
	}

	public void clearDevListACctConext(Context context) {
		DevListACct = context;
	}

	public void clearAlarmActConext(Context context) {
		AlarmAct = context;
	}

	
	public void setFirstContext(Context context)
	{
		fistAct = context;
	}
	public void setLoadContext(Context context)
	{
		LoadAct = context;
	}
	public void setDevListContext(Context context)
	{
		DevListACct = context;
	}
	public void setAlarmContext(Context context)
	{
		AlarmAct = context;
	}
	
	
	/**
	 * Delivered only when LoadAct is set; otherwise the state is discarded. It uses the same
	 * action and extra key as sendLogState, which sends through the application instead.
	 */
	public void sendLoginBroadcast(String state) {
		Intent intent = new Intent();
		intent.setAction("MBeyesLoginStateResp");
		Bundle bundle = new Bundle();
		bundle.putString("Key_MBeyesNotifyDevOFF", state);
		intent.putExtras(bundle);
		if (LoadAct != null) {
			LoadAct.sendBroadcast(intent);
		}
	}
	
	public void sendLoginSever(String server, String user, String passwd) {
		// Packs the three values into one extra separated by "%": server "s", user "u" and
		// password "p" become "s%u%p".
		String logString = server + "%" + user + "%" + passwd;
		Intent intent = new Intent("MBeyesLoginStateReq");
		intent.putExtra("Key_MBeyesNotifyDevOFF", logString);
		// Tries LoadAct, then AlarmAct, then the application, and sends through the first that is
		// non-null; setPackage limits delivery to this app's package. If all three are null
		// nothing is sent.
		if (LoadAct != null) {
			intent.setPackage(LoadAct.getPackageName());
			LoadAct.sendBroadcast(intent);
		} else if (AlarmAct != null) {
			intent.setPackage(AlarmAct.getPackageName());
			AlarmAct.sendBroadcast(intent);
		} else if (DemoApplication.mApplication != null) {
			intent.setPackage(DemoApplication.mApplication.getPackageName());
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}

	public void sendLogState(String value) {
		Intent intent = new Intent("MBeyesLoginStateResp");
		intent.putExtra("Key_MBeyesNotifyDevOFF", value);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	
	public void sendWaitVideoTimeout(String value) {
		Intent intent = new Intent("VideoTimout_Req");
		intent.putExtra("Key_VideoTimout", value);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	
	public void sendVideoFWDReq(String value) {
		Intent intent = new Intent("VideoFWD_Req");
		intent.putExtra("Key_VideoFWD", value);
		if (DemoApplication.mApplication != null) {
			// Unlike most senders here, a null application is logged instead of silently ignored.
			DemoApplication.mApplication.sendBroadcast(intent);
		
		}else{
			Log.e(TAG,"DemoApplication.mApplication =========== null");
		}
	}

	/**
	 * The value parameter is not used and the intent carries no extra. fistAct must have been
	 * stored through setFirstContext or clearfistActACctConext before calling.
	 */
	public void sendGetAdsInfo(String value) {
		Intent intent = new Intent();
		intent.setAction(BroadcastType.B_GETADSINFO_REQ);
		fistAct.sendBroadcast(intent);
	}

	public void sendhavegetAdsInfo(String value) {
		Intent intent = new Intent();
		intent.setAction("HaveGetAdsInfoResp");
		intent.putExtra("adserrorInfoResp", value);
		// Also sent through fistAct without a null check, so it has the same precondition as
		// sendGetAdsInfo.
		fistAct.sendBroadcast(intent);
	}
	/**
	 * value is unused; the request carries only its action.
	 */
	public void sendGetAuthorInfo(String value)
	{
		Intent intent = new Intent();
		intent.setAction(BroadcastType.B_GetAUTHOR_REQ);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	public void sendVideoComming(String value)
	{
		Intent intent = new Intent("VideoComeReq");
		intent.putExtra("Key_VideoCome", value);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
		
	public void sendGetNatBroadcast(String msgString) {
		Intent intent = new Intent("GetNatReq");
		// A Bundle passed to putExtras delivers the same string extra that a direct putExtra
		// would.
		Bundle bundle = new Bundle();
		bundle.putString("Key_GetNat", msgString);
		intent.putExtras(bundle);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	public void sendgetdiarmBroadcast(String msgString) {
		Intent intent = new Intent("SetAreState_Req");
		Bundle bundle = new Bundle();
		bundle.putString("Key_SetAreState", msgString);
		intent.putExtras(bundle);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	public void updateVideoInfo(String msgString) {
		Intent intent = new Intent();
		intent.setAction("UpdateVideoInfo");
		Bundle bundle = new Bundle();
		bundle.putString("Key_UpdateVideoInfo", msgString);
		intent.putExtras(bundle);
		// The timestamp is updated even when the application reference is null and nothing is
		// sent.
		StaticString.testTime = System.currentTimeMillis();
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}

	public void disconnectVideo(String msgString) {
		Intent intent = new Intent();
		intent.setAction("VideoDiscount_Req");
		Bundle bundle = new Bundle();
		bundle.putString("Key_VideoDiscount", msgString);
		intent.putExtras(bundle);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}

	public void updatePlayMode(String msgString) {
		Intent intent = new Intent();
		intent.setAction("UpdatePlayMode");
		Bundle bundle = new Bundle();
		bundle.putString("Key_UpdatePlayMode", msgString);
		intent.putExtras(bundle);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}

	
	/**
	 * Static, like the senders below, so these can be called without getInstance; they depend only
	 * on DemoApplication.mApplication.
	 */
	public static void sendStopRec() {
		Intent intent = new Intent();
		intent.setAction("NotifyStopRec");
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	
	public static void sendStartUpdate() {
		Intent intent = new Intent();
		intent.setAction("StartUpdateReq");
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	
	public static void sendStopUpdate() {
		Intent intent = new Intent();
		intent.setAction("CloseUpdateReq");
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	public static void sendVideoContrlInfoText(String connet)
	{
		Intent intent = new Intent();
		intent.setAction("sendVideoContrlInfoText");
		intent.putExtra("VideoContrlInfoText", connet);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	
	
	public static void sendlock() {
		// Records the send time in StaticString.testTime before broadcasting, as the link and
		// reconnect senders below also do.
		StaticString.testTime = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.setAction("Videolockshow_Req");
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}

	public static void sendVideoConnect(String connet) {
		StaticString.testTime = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.setAction("MBeyesStartLinkVideoReq");
		intent.putExtra("Key_MBeyesStartLinkVideo", connet);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		} else {
			// Logged at UtilYF.SeriousError when the application is missing, whereas the plain
			// sends further down simply skip.
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo()
					+ "    DemoApplication.mApplication is null           ");
		}
	}

	public static void YFSendForwardVideoConnect(String connet) {
		StaticString.testTime = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.setAction("MBeyesYFStartFrowardVideoReq");
		intent.putExtra("Key_MBeyesYFStartFrowardVideo", connet);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		} else {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo()
					+ "    DemoApplication.mApplication is null           ");
		}
	}
	public static void YFSendReconnectSignSvr(String connet) {
		// Logged at KeyProcess level before sending, so the reconnect attempt appears in the log
		// even if the broadcast cannot go out.
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
				+ "  start reconnect Signsvr " + connet);
		StaticString.testTime = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.setAction("MBeyesYFReconnectSignSvrReq");
		intent.putExtra("Key_MBeyesYFReconnectSignSvr", connet);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		} else {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo()
					+ "    DemoApplication.mApplication is null           ");
		}
	}
	/**
	 * printLin only goes into the log line; only connet is carried in the intent.
	 */
	public static void YFSendReconnectVideoSvr(String printLin, String connet) {
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
				+ "  start reconnect VideoSvr " + connet + " infolin "
				+ printLin);
		StaticString.testTime = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.setAction("MBeyesYFReconnectVideoSvrReq");
		intent.putExtra("Key_MBeyesYFReconnectVideoSvr", connet);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		} else {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo()
					+ "    DemoApplication.mApplication is null           ");
		}
	}
	/**
	 * Writes a log line only when UtilYF.netStreamVersion is below 10; it sends nothing.
	 */
	public void test() {
		if (UtilYF.netStreamVersion < 10) {
			UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " lll ");
		}
	}

	public static void YFSendTrySignConnect(String connet) {
		StaticString.testTime = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.setAction("MBeyesStartLinkSignReq");
		intent.putExtra("Key_MBeyesStartLinkSign", connet);
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
				+ "start sign link   " + connet);
		// From here on, a null application reference drops the intent without an error log,
		// although the attempt has already been logged above.
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	public static void YFSendTryP2PConnect(String connet) {
		StaticString.testTime = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.setAction("MBeyesYFReconnectP2PVideoSvrReq");
		intent.putExtra("Key_MBeyesYFReconnectP2PVideoSvr", connet);
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
				+ "start sign link   " + connet);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	/**
	 * Sends the stop-link request with connet as payload; the timestamp is taken before the
	 * application check.
	 */
	public static void sendDisconnectVideo(String connet) {
		StaticString.testTime = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.setAction("MBeyesStopLinkVideoReq");
		intent.putExtra("Key_MBeyesStopLinkVideo", connet);
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
				+ "B_YFStopLinkVideo_REQ video link   " + connet);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	public static void YFSendForwradSignConnect(String connet) {
		StaticString.testTime = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.setAction("MBeyesYFStartFrowardSignReq");
		intent.putExtra("Key_MBeyesYFStartFrowardSign", connet);
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
				+ "start sign link   " + connet);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	public static void YFSendSignalTime(String connet) {
		StaticString.testTime = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.setAction("MBeyesYFStartDebugSignReq");
		intent.putExtra("Key_MBeyesYFStartDebugSign", connet);
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
				+ "I_YFStartDebugSign   " + connet);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
	/**
	 * Follows the other YF senders: stamp the time, log the payload, then broadcast through the
	 * application if present.
	 */
	public static void YFSendRePlay(String connet) {
		StaticString.testTime = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.setAction("MBeyesYFReStartVideoPlayReq");
		intent.putExtra("Key_MBeyesYFReStartVideoPlay", connet);
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
				+ "YFSendRePlay   " + connet);
		if (DemoApplication.mApplication != null) {
			DemoApplication.mApplication.sendBroadcast(intent);
		}
	}
}
