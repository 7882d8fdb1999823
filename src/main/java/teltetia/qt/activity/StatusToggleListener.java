package teltetia.qt.activity;

import android.view.View;

/**
 * A tap on the row toggles its checkbox and keeps the new state in isStatus as "1" or "0"; it is
 * stored only when the user saves.
 */
final class StatusToggleListener implements View.OnClickListener {

	private final ChooseInformationActivity activity;

	StatusToggleListener(ChooseInformationActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.statusCheck.toggle();
		activity.isStatus = activity.statusCheck.isChecked() ? "1" : "0";
	}
}
