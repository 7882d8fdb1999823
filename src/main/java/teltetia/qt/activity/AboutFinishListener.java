package teltetia.qt.activity;

import android.view.View;

/**
 * Closes the about screen.
 */
final class AboutFinishListener implements View.OnClickListener {

	private final AboutActivity activity;

	AboutFinishListener(AboutActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
