package teltetia.qt.activity;

import android.view.View;

/**
 * A tap on the row toggles its checkbox and keeps the new state in isJobs as "1" or "0"; it is
 * stored only when the user saves.
 */
final class JobsToggleListener implements View.OnClickListener {

	private final ChooseInformationActivity activity;

	JobsToggleListener(ChooseInformationActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.jobsCheck.toggle();
		activity.isJobs = activity.jobsCheck.isChecked() ? "1" : "0";
	}
}
