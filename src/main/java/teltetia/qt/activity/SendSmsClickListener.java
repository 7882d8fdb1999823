package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Reminder button of the order details: opens an SMS to the service line asking to ship the
 * order, with its number.
 */
final class SendSmsClickListener implements View.OnClickListener {
	private final WCOrderInfoActivity activity;

	SendSmsClickListener(WCOrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:4000000000"));
		intent.putExtra("sms_body", "请尽快为我的订单发货，订单号：" + activity.order.getOrderNum());
		activity.context.startActivity(intent);
	}
}
