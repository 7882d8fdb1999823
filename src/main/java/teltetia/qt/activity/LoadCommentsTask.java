package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.bean.CommentBean;
import teltetia.qt.net.ApiClient2;

/**
 * Loads the next page (currentPage, pageLimit rows) of the article's comments and appends it.
 */
final class LoadCommentsTask extends AsyncTask<String, Void, List<CommentBean>> {
	private final TodayHeadCommentActivity activity;

	LoadCommentsTask(TodayHeadCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<CommentBean> doInBackground(String... params) {
		return new ApiClient2(activity.activityContext).fetchComments(activity.newsId,
				String.valueOf(activity.currentPage), String.valueOf(activity.pageLimit));
	}

	@Override
	protected void onPostExecute(List<CommentBean> result) {
		activity.footerView.setVisibility(View.GONE);
		activity.loadingMore = false;
		if (result.size() > 0) {
			activity.comments.addAll(result);
			activity.currentPage++;
			activity.commentAdapter.notifyDataSetChanged();
		} else if (activity.currentPage == 1) {
			Toast.makeText(activity.activityContext, "暂无评论", Toast.LENGTH_SHORT).show();
		}
	}
}
