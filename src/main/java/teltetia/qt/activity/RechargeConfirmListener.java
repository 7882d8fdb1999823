/*
 * Positive-button handler for the recharge prompt. It starts a thread that runs RechargeRunnable,
 * which asks the server to open recharge.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;

 final class RechargeConfirmListener implements DialogInterface.OnClickListener {
    final RechargeHandler outer;

    RechargeConfirmListener(RechargeHandler rechargeHandler) {
        super();
        outer = rechargeHandler;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(new RechargeRunnable(this)).start();
    }
}
