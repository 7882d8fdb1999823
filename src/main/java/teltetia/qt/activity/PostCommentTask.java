package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

/**
 * Posts activity.commentText. Once it is accepted the input is emptied and the comments are read
 * again from the first page, so the new one shows at the top.
 */
final class PostCommentTask extends AsyncTask<String, Void, JsonBean> {
	private final TodayHeadCommentActivity activity;

	PostCommentTask(TodayHeadCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	protected JsonBean doInBackground(String... params) {
		return new ApiClient2(activity.activityContext).postComment(activity.newsId, activity.commentText);
	}

	@Override
	protected void onPostExecute(JsonBean result) {
		if (!"0000".equals(result.getErrorcode())) {
			CommonUtil.showToast(activity.activityContext, "评论失败，请稍后再试");
			return;
		}
		CommonUtil.showToast(activity.activityContext, "评论成功");
		activity.commentInput.setText("");
		activity.commentText = "";
		activity.comments.clear();
		activity.commentAdapter.notifyDataSetChanged();
		activity.currentPage = 1;
		new LoadCommentsTask(activity).execute(new String[0]);
	}
}
