package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the comments of the article shown.
 */
final class CommentOpenClickListener implements View.OnClickListener {
	private final TodayHeadWebActivity activity;

	CommentOpenClickListener(TodayHeadWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, TodayHeadCommentActivity.class)
				.putExtra("newsid", activity.newsId).putExtra("maintype", activity.mainType));
	}
}
