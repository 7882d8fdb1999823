package teltetia.qt.activity;

import android.view.View;

/**
 * Close button of the completed orders list: closes it.
 */
final class SucceedOrderCloseClickListener implements View.OnClickListener {
	private final WCSucceedOrderActivity activity;

	SucceedOrderCloseClickListener(WCSucceedOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
