/*
 * Acts on the codes RechargeTask sends. Code 0 shows a success toast and closes the phone recharge
 * screen, and code 1 shows a failure toast and leaves the screen open. Code 2 means the balance
 * was too low: it opens RechargeAccountActivity with rechargephone=true and then closes the
 * screen.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 话费充值提交结果Handler
 */
final class RechargeResultHandler extends Handler {
    final RechargeClickListener parent;

    RechargeResultHandler(RechargeClickListener rechargeclicklistener) {
        parent = rechargeclicklistener;
    }

	@Override
	public final void handleMessage(Message msg){
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			Toast.makeText(parent.activity.context, "充值成功",
					Toast.LENGTH_SHORT).show();
			parent.activity.finish();
			break;
		case 1:
			Toast.makeText(parent.activity.context, "充值失败",
					Toast.LENGTH_SHORT).show();
			break;
		case 2:
			parent.activity.startActivity(new Intent(
					parent.activity.context, RechargeAccountActivity.class)
					.putExtra("rechargephone", true));
			parent.activity.finish();
			break;
		default:
			break;
		}
	}
}
