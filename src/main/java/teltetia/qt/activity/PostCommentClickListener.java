package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;

/**
 * Sends the typed comment; an empty one only asks for text.
 */
final class PostCommentClickListener implements View.OnClickListener {
	private final TodayHeadCommentActivity activity;

	PostCommentClickListener(TodayHeadCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.commentInput.getText().toString().trim();
		if (text.length() == 0) {
			CommonUtil.showToast(activity.activityContext, "请输入评论内容");
			return;
		}
		if (!CommonUtil.isNetworkConnected(activity.activityContext)) {
			CommonUtil.showNetworkError(activity.activityContext);
			return;
		}
		activity.commentText = text;
		new PostCommentTask(activity).execute(new String[0]);
	}
}
