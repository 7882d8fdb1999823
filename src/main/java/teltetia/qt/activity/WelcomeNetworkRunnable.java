/*
 * Prepares a Looper, initializes and refreshes BNetworkManager, then blocks in Looper.loop;
 * prepare throws on a thread that already has a Looper, so this needs a new thread.
 */
package teltetia.qt.activity;

import android.os.Looper;

import teltetia.qt.gps.BNetworkManager;

/**
 * 启动网络记录
 */
final class WelcomeNetworkRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeNetworkRunnable(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    public void run() {
        Looper.prepare();
        BNetworkManager.getInstance().init(activity);
        BNetworkManager.getInstance().refresh();
        Looper.loop();
    }
}
