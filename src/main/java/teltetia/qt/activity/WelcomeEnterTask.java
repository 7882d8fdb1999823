package teltetia.qt.activity;

import android.content.Intent;

import java.util.TimerTask;

/**
 * Leaves the welcome page for a returning user: the main screen when logged in, else the
 * logged-out landing. Runs on the Timer thread.
 */
final class WelcomeEnterTask extends TimerTask {
	final WelcomeActivity activity;
	/** Class name of the next screen, so that this page does not wait on the screen's classes. */
	private final Class<?> next;

	WelcomeEnterTask(WelcomeActivity welcomeActivity, Class<?> next) {
		activity = welcomeActivity;
		this.next = next;
	}

	public void run() {
		activity.startActivity(new Intent(activity.activity, next));
		activity.finish();
	}
}
