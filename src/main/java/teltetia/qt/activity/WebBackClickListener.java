package teltetia.qt.activity;

import android.view.View;

/**
 * Closes the article.
 */
final class WebBackClickListener implements View.OnClickListener {
	private final TodayHeadWebActivity activity;

	WebBackClickListener(TodayHeadWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
