/*
 * Publishes the running Application in mApplication during onCreate, so code without a Context can
 * reach one; it is null before then.
 */
package com.push.client;

import android.app.Application;

public class DemoApplication extends Application {
	public static DemoApplication mApplication = null;

	@Override
	public void onCreate() {
		super.onCreate();
		mApplication = this;
	}
}
