/*
 * Fetches the recharge account's balance and status through ApiClient2, off the UI thread, and
 * hands the result to the activity's handler, which AccountInfoHandler decodes.
 */
package teltetia.qt.activity;

import android.os.Message;

import teltetia.qt.bean.ToggleValues;
import teltetia.qt.net.ApiClient2;

/**
 * 加载账户余额和状态
 */
final class AccountInfoLoader implements Runnable {
    final RechargeAccountInfoActivity activity;

    AccountInfoLoader(RechargeAccountInfoActivity rechargeaccountinfoactivity) {
        activity = rechargeaccountinfoactivity;
    }

	@Override
	public final void run() {
		ApiClient2 apiClient = new ApiClient2(activity.context);
		ToggleValues toggleValues = apiClient.fetchRechargeAccount();
		// A null result sends empty message 0; otherwise message 1 carries the ToggleValues in
		// obj.
		if (toggleValues == null) {
			activity.handler.sendEmptyMessage(0);
			return;
		}
		Message msg = new Message();
		msg.obj = toggleValues;
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
}
