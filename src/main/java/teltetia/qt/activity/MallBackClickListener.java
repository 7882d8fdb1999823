package teltetia.qt.activity;

import android.view.View;

/**
 * Back button of the phone mall: closes the mall.
 */
final class MallBackClickListener implements View.OnClickListener {
	private final WCMallActivity activity;

	MallBackClickListener(WCMallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
