/*
 * Loads a count for the shown item in the background and displays it in the activity's source
 * view. The request depends on mainType: "3" asks for the news comment count, and "4" calls
 * fetchCommentCount with type "2". Any other type returns "0" without a request. onPostExecute
 * shows the count and hides the view only when it is null.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;

import teltetia.qt.net.ApiClient2;

/**
 * Loads Count of Shares AsyncTask
 */
final class ShareCountLoadTask extends AsyncTask {

    final TodayHeadWebActivity activity;

    ShareCountLoadTask(TodayHeadWebActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        String count = "0";
        ApiClient2 lf = new ApiClient2(activity.context);

        if ("3".equals(activity.mainType)) {
            count = lf.fetchNewsCommentCount(activity.newsId);
        } else if ("4".equals(activity.mainType)) {
            count = lf.fetchCommentCount(activity.newsId, "2");
        }

        return count;
    }
    @Override
    protected void onPostExecute(Object result) {
        String accessCount = (String) result;

        // A null from either API call hides the view. The "0" default used for other types is a
        // non-null value, so it is shown as text.
        if (accessCount != null) {
            activity.sourceView.setVisibility(View.VISIBLE);
            activity.sourceView.setText(accessCount);
        } else {
            activity.sourceView.setVisibility(View.GONE);
        }
    }
}
