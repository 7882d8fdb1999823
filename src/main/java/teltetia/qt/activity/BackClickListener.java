package teltetia.qt.activity;

import android.view.View;

/**
 * Closes the article list.
 */
final class BackClickListener implements View.OnClickListener {
	private final TodayHeadActivity activity;

	BackClickListener(TodayHeadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
