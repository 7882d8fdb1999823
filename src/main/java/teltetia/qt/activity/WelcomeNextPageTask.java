/*
 * Timer callback that leaves the welcome screen: it starts FristFanActivity and finishes the
 * welcome activity, so back does not return to it.
 */
package teltetia.qt.activity;

import android.content.Intent;

import java.util.TimerTask;

final class WelcomeNextPageTask extends TimerTask {
    final WelcomeActivity activity;

    WelcomeNextPageTask(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    public void run() {
        Intent intent = new Intent(activity.activity,
                FristFanActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
