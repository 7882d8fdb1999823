/*
 * Negative-button handler for the recharge prompt that RechargeHandler builds; it only dismisses
 * the dialog, so recharge stays off.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;

 final class CancelDialogListener implements DialogInterface.OnClickListener {
    final RechargeHandler outer;

    CancelDialogListener(RechargeHandler rechargeHandler) {
        super();
        outer = rechargeHandler;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
