/*
 * On whatever thread runs it, initialises BNetworkManager with FriendActivity, asks it to refresh,
 * then keeps that thread running a message loop.
 */
package teltetia.qt.activity;

import android.os.Looper;

import teltetia.qt.gps.BNetworkManager;

final class BNetworkRefreshRunnable implements Runnable {
    final FriendActivity activity;

    BNetworkRefreshRunnable(FriendActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // prepare must precede any Handler created on this thread; loop then blocks here, running
        // this thread's queue until its Looper quits.
        Looper.prepare();
        BNetworkManager.getInstance().init(activity);
        BNetworkManager.getInstance().refresh();
        Looper.loop();
    }
}
