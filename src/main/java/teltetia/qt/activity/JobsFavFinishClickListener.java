package teltetia.qt.activity;

import android.view.View;

/**
 * Closes the favourite jobs screen.
 */
final class JobsFavFinishClickListener implements View.OnClickListener {
	private final JobsFavActivity activity;

	JobsFavFinishClickListener(JobsFavActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
