/*
 * Initialises BNetworkManager with FriendActivity and starts it on the thread running this
 * Runnable, then keeps that thread in a message loop.
 */
package teltetia.qt.activity;

import android.os.Looper;

import teltetia.qt.gps.BNetworkManager;

final class BNetworkStartRunnable implements Runnable {
    final FriendActivity activity;

    BNetworkStartRunnable(FriendActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // prepare lets handlers be created on this thread during init and start; loop then blocks,
        // processing its queue until quit.
        Looper.prepare();
        BNetworkManager.getInstance().init(activity);
        BNetworkManager.getInstance().start();
        Looper.loop();
    }
}
