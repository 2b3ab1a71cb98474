/*
 * Manual helper: it asks the package manager for the launcher intent, starts that activity, gives
 * it up to 10 seconds to fill its list or show a toast, then prints each row's name and tick plus
 * the latest toast. It asserts nothing, so it fails only on an exception such as a missing view.
 */
package com.briverex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its host would: Robolectric creates DemoApplication from the manifest, this
 * launches the manifest's launcher activity (the push settings screen, answered by the push
 * stand-in), waits for the list and prints what the screen shows. Not part of the default test
 * run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the intent's component, so this follows whichever activity the
		// manifest marks as launcher; that activity must have a list_alarm_push view, as the lines
		// below assume.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.list_alarm_push);
		// The result is ignored: after 10 seconds whatever is there is printed, even an empty
		// list.
		MainLooper.runUntil(() -> list.getChildCount() > 0 || ShadowToast.getLatestToast() != null, 10000);

		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// One line per row, e.g. "Garage  [x]" for a ticked row with that location.
			System.out.println(((TextView) row.findViewById(R.id.camera_id_name)).getText() + "  ["
					+ (((CheckBox) row.findViewById(R.id.camera_cb)).isChecked() ? "x" : " ") + "]");
		}
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
