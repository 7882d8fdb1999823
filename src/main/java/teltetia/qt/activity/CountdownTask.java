package teltetia.qt.activity;

import java.util.TimerTask;

/**
 * The verification countdown scheduled by RegisterVerifyPhoneActivity; each tick is
 * CountdownTimerTask's.
 */
final class CountdownTask extends TimerTask {

	private final CountdownTimerTask task;

	CountdownTask(RegisterVerifyPhoneActivity activity) {
		task = new CountdownTimerTask(activity, (byte) 0);
	}

	@Override
	public void run() {
		task.run();
	}
}
