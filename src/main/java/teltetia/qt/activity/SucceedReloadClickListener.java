package teltetia.qt.activity;

import android.view.View;

/**
 * "Done" button of the order success screen: back to the mall.
 */
final class SucceedReloadClickListener implements View.OnClickListener {
	private final WCOrderSucceed2Activity activity;

	SucceedReloadClickListener(WCOrderSucceed2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handleBack();
	}
}
