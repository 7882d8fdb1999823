/*
 * Checks on a background thread whether recharge is already open and reports to the listener's
 * handler: 1 means open and 0 means not open.
 */
package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

 final class CheckOpenStateRunnable implements Runnable {
    final SurfingItemClickListener outer;

    CheckOpenStateRunnable(SurfingItemClickListener surfingItemClickListener) {
        super();
        outer = surfingItemClickListener;
    }

    public final void run() {
        // This runs off the UI thread because it makes a network call, and outer.handler must
        // already be set when run starts.
        boolean validFlag = new ApiClient2(outer.activity.context).isRechargeOpen();
        if(validFlag) {
            outer.handler.sendEmptyMessage(1);
        } else {
            outer.handler.sendEmptyMessage(0);
        }
    }
}
