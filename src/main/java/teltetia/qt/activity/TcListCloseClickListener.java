package teltetia.qt.activity;

import android.view.View;

/**
 * Close button of the package details: closes them.
 */
final class TcListCloseClickListener implements View.OnClickListener {
	private final WCTcListActivity activity;

	TcListCloseClickListener(WCTcListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
