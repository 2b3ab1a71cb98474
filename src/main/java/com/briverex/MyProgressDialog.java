/*
 * Shows an untitled platform progress dialog and returns it, so the caller keeps the handle needed
 * to dismiss it.
 */
package com.briverex;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressDialog {
	public static Dialog show(Context context, String message, boolean indeterminate, boolean cancelable) {
		return ProgressDialog.show(context, null, message, indeterminate, cancelable);
	}
}
