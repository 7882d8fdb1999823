package teltetia.qt.activity;

import android.view.View;

/**
 * Closes the notification-category screen without saving; changed boxes are dropped.
 */
final class InfoCloseClickListener implements View.OnClickListener {

	private final ChooseInformationActivity activity;

	InfoCloseClickListener(ChooseInformationActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
