/*
 * TimerTask that, when the timer fires, dismisses the given dialog and then posts
 * UpdateTextRunnable to show the activity's province text.
 */
package teltetia.qt.activity;

import android.app.Dialog;

import java.util.TimerTask;

final class DelayedDismissTask extends TimerTask {
    final RegisterCompleteActivity activity;
	private final Dialog dialog;
	
	 DelayedDismissTask(RegisterCompleteActivity activity, Dialog dialog) {
	     this.activity = activity;
	     this.dialog = dialog;
	 }
	
	 @Override
	 public final void run() {
		dialog.dismiss();
		// A TimerTask runs on the timer's own thread, so the view update is handed to the UI
		// thread through runOnUiThread.
		activity.runOnUiThread(new UpdateTextRunnable(this));
	}
}
