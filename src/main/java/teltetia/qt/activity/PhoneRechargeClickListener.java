package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonCTQT;

final class PhoneRechargeClickListener implements android.view.View.OnClickListener {
    final PhoneRechargeActivity activity;

    PhoneRechargeClickListener(PhoneRechargeActivity phonerechargeactivity) {
        activity = phonerechargeactivity;
    }


    public void onClick(View view) {
        // Hands the whole recharge flow to CommonCTQT with this activity's context.
        CommonCTQT.startRecharge(activity.context);
    }

}
