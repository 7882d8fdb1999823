package teltetia.qt.activity;

import android.view.View;

/**
 * Back button of the order details: closes them.
 */
final class OrderInfoCloseListener implements View.OnClickListener {
	private final WCOrderInfoActivity activity;

	OrderInfoCloseListener(WCOrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
