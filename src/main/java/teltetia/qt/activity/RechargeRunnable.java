/*
 * Asks the server to open recharge, off the UI thread. It then posts 1 on success or 20 on failure
 * to SurfingItemClickListener's handler, which it reaches through outer.outer.outer.
 */
package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

final class RechargeRunnable implements Runnable {
    final RechargeConfirmListener outer;

    RechargeRunnable(RechargeConfirmListener rechargeConfirmListener) {
        super();
        outer = rechargeConfirmListener;
    }

    public final void run() {
        boolean validFlag = new ApiClient2(outer.outer.outer.activity.context).openRecharge();
        if(validFlag) {
            outer.outer.outer.handler.sendEmptyMessage(1);
        } else {
            outer.outer.outer.handler.sendEmptyMessage(20);
        }
    }
}
