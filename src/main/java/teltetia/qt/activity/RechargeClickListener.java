/*
 * Validates the phone top-up form and runs RechargeTask on a new thread. Each click reads the
 * trimmed phone number, the raw amount and the extra text, then creates a fresh
 * RechargeResultHandler. It requires a valid mobile number and a non-blank amount, showing a toast
 * on the first failure, before starting the task.
 */
package teltetia.qt.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

/**
 * 话费充值提交按钮监听
 */
final class RechargeClickListener implements View.OnClickListener {
    final RechargePhoneActivity activity;
	/**
	 * Assigned in onClick before the thread starts; RechargeTask posts its result codes to it.
	 */
	Handler handler;
	
	 RechargeClickListener(RechargePhoneActivity activity) {
	     this.activity = activity;
	 }
	
	 @Override
	 public final void onClick(View v) {
		final String PhoneNumber = activity.phoneEdit.getText().toString()
				.trim();
		String chargeNum = activity.amountEdit.getText().toString();
		final String flowid = activity.extraEdit.getText().toString();
		// Created inside onClick, on the UI thread, so the task's results are handled on that
		// thread.
		handler = new RechargeResultHandler(this);
		if (!CommonUtil.isValidMobile(activity.phoneEdit
				.getText().toString().trim())) {
			Toast.makeText(activity.context, "请正确输入手机号",
					Toast.LENGTH_SHORT).show();
		} else if (chargeNum.trim().length() <= 0) {
			Toast.makeText(activity.context, "请正确输入充值金额",
					Toast.LENGTH_SHORT).show();
		} else {
			new Thread(new RechargeTask(this, chargeNum, PhoneNumber, flowid))
					.start();
		}
	}
}
