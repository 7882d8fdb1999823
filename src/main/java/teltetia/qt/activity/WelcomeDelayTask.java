/*
 * Timer callback that calls the welcome activity's startLoading; it runs on the Timer's background
 * thread, not the UI thread.
 */
package teltetia.qt.activity;

import java.util.TimerTask;

final class WelcomeDelayTask extends TimerTask {
    final WelcomeActivity activity;

    WelcomeDelayTask(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    public void run() {
        activity.startLoading();
    }
}
