package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

final class MarkReadRunnable implements Runnable {
    final FriendActivity activity;

    MarkReadRunnable(FriendActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the static WelcomeActivity.coordinates when run, not when built.
     */
    public final void run() {
        new ApiClient2(this.activity.context).startLocationUpdate(WelcomeActivity.coordinates);
    }
}
