package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.bean.TodayNewsBean;
import teltetia.qt.database.AppDatabase;

/**
 * Reads the kept articles of the screen's kind: fiction chapters for the serial (main type "4"),
 * otherwise the daily articles, newest first.
 */
final class LoadTodayHeadTask extends AsyncTask<String, Void, List<TodayNewsBean>> {
	private final TodayHeadActivity activity;

	LoadTodayHeadTask(TodayHeadActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<TodayNewsBean> doInBackground(String... params) {
		AppDatabase.getInstance(activity.context);
		return activity.isNovel ? AppDatabase.getFictionChapters() : AppDatabase.getTodayNews();
	}

	@Override
	protected void onPostExecute(List<TodayNewsBean> result) {
		// The store gives null rather than an empty list when it holds nothing.
		activity.newsBeans.clear();
		if (result != null)
			activity.newsBeans.addAll(result);
		activity.hasMore = false;
		activity.newsAdapter.notifyDataSetChanged();
		if (activity.newsBeans.isEmpty())
			Toast.makeText(activity.context, "暂无内容", Toast.LENGTH_SHORT).show();
	}
}
