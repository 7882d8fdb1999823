package teltetia.qt.activity;

import android.view.View;

/**
 * Back button of the mall title bar: closes the screen.
 */
final class TitleBackClickListener implements View.OnClickListener {
	private final WCBaseActivity activity;

	TitleBackClickListener(WCBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
