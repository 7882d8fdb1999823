/*
 * Compares the account balance with the requested amount, then submits the top-up through
 * ApiClient2. It reports the outcome to the listener's handler as 0 for success, 1 for failure or
 * 2 for insufficient balance.
 */
package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

/**
 * 提交充值请求
 */
final class RechargeTask implements Runnable {
    final RechargeClickListener parent;
	private final String amount;
	private final String phone;
	private final String extra;
	
	RechargeTask(RechargeClickListener rechargeclicklistener, String s,
			String s1, String s2) {
		parent = rechargeclicklistener;
		amount = s;
		phone = s1;
		extra = s2;
	}

	@Override
	public final void run() {
		// Both values are parsed as doubles, and balance is the static field set by
		// AccountInfoHandler. For example, a balance of "20" and an amount of "30" gives 20 < 30,
		// so code 2 is sent and no request is made; equal values go ahead.
		Double deposit = Double.valueOf(amount);
		Double balance = Double.valueOf(parent.activity.balance);
		if (balance < deposit) {
			parent.handler.sendEmptyMessage(2);
			return;
		} else {
			ApiClient2 client = new ApiClient2(parent.activity.context);
			boolean result = client.topUpPhone(phone, amount, extra);
			if (result) {
				parent.handler.sendEmptyMessage(0);
				return;
			} else {
				parent.handler.sendEmptyMessage(1);
				return;
			}
		}
	}
}
