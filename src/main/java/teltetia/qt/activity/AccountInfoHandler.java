/*
 * Handles the result of AccountInfoLoader on the thread that owns this Handler and updates
 * RechargeAccountInfoActivity. Message 0 means the lookup returned nothing, so it shows a failure
 * toast and closes the activity. Message 1 carries a ToggleValues: offValue is stored as the
 * static balance, and onValue is a status code shown as a label.
 */
package teltetia.qt.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import teltetia.qt.bean.ToggleValues;

/**
 * 加载账户余额和状态Handler
 */
final class AccountInfoHandler extends Handler {
    final RechargeAccountInfoActivity activity;

    AccountInfoHandler(RechargeAccountInfoActivity rechargeaccountinfoactivity) {
        activity = rechargeaccountinfoactivity;
    }

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// What values come from AccountInfoLoader: 0 when the fetch returned null, and 1 with the
		// ToggleValues in obj.
		switch (msg.what) {
		case 0:
			Toast.makeText(activity.context, "查询账户信息失败，请稍后再试", Toast.LENGTH_LONG).show();
			activity.finish();
			break;
		case 1:
			ToggleValues toggleValues = (ToggleValues) msg.obj;
			// Kept in the static field, which RechargeTask later parses to compare against the
			// requested deposit.
			RechargeAccountInfoActivity.balance = toggleValues.offValue;
			activity.balanceView.setText(RechargeAccountInfoActivity.balance + "元");
			
			String status = toggleValues.onValue;
			// Codes 1, 2, 3 and 99 become normal, reported lost, suspended and deleted; any other
			// code is shown exactly as received.
			if ("1".equals(status)) {
				status = "正常";
			} else if ("2".equals(status)) {
				status = "挂失";
			} else if ("3".equals(status)) {
				status = "暂停服务";
			} else if ("99".equals(status)) {
				status = "删除";
			}
			activity.statusView.setText(status);
			// The button is only ever enabled here, never disabled, and the test is textual, so a
			// balance of "0.00" still enables it while "0" does not.
			if (!"0".equals(RechargeAccountInfoActivity.balance)) {
				activity.rechargeButton.setEnabled(true);
			}
			break;
		default:
			break;
		}
	}
}
