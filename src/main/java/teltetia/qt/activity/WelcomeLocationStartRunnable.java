/*
 * Gives its worker thread a Looper, initializes and starts BNetworkManager there, then blocks in
 * Looper.loop so messages posted to this thread are handled.
 */
package teltetia.qt.activity;

import android.os.Looper;

import teltetia.qt.gps.BNetworkManager;

final class WelcomeLocationStartRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeLocationStartRunnable(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    public void run() {
        Looper.prepare();
        BNetworkManager.getInstance().init(activity);
        BNetworkManager.getInstance().start();
        Looper.loop();
    }
}
