package teltetia.qt.activity;

import android.view.View;

/**
 * The (hidden) back button of the order success screen: acts as the Back key there.
 */
final class SucceedStubClickListener implements View.OnClickListener {
	private final WCOrderSucceed2Activity activity;

	SucceedStubClickListener(WCOrderSucceed2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handleBack();
	}
}
