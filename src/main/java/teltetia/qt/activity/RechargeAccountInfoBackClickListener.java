package teltetia.qt.activity;

import android.view.View;

final class RechargeAccountInfoBackClickListener implements android.view.View.OnClickListener {
    final RechargeAccountInfoActivity activity;

    RechargeAccountInfoBackClickListener(RechargeAccountInfoActivity rechargeaccountinfoactivity) {
        activity = rechargeaccountinfoactivity;
    }


    /**
     * Finishing closes this screen and returns to whichever screen opened it.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
