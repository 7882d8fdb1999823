package teltetia.qt.activity;

import android.view.View;

/**
 * Closes the comment list.
 */
final class CommentBackClickListener implements View.OnClickListener {
	private final TodayHeadCommentActivity activity;

	CommentBackClickListener(TodayHeadCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
