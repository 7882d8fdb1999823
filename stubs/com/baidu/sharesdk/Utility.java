// Stand-in for the Baidu share SDK's helper: shows an alert dialog.
package com.baidu.sharesdk;

import android.app.Activity;
import android.app.AlertDialog;

public class Utility {
	public static void showAlert(Activity activity, String title, String message) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}
}
