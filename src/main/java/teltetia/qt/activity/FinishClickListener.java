package teltetia.qt.activity;

import android.view.View;

/**
 * Closes the share-with-fellows screen.
 */
final class FinishClickListener implements View.OnClickListener {
	private final ShareWithMessageActivity activity;

	FinishClickListener(ShareWithMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
