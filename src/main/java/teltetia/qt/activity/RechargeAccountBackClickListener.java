package teltetia.qt.activity;

import android.view.View;

final class RechargeAccountBackClickListener implements android.view.View.OnClickListener {
    final RechargeAccountActivity activity;

    RechargeAccountBackClickListener(RechargeAccountActivity rechargeaccountactivity) {
        activity = rechargeaccountactivity;
    }


    /**
     * Finishing returns the user to whatever screen opened this one.
     */
    public void onClick(View v) {
        activity.finish();
    }
}
