/*
 * Lists the user's favorite jobs with the same paging scheme as the category job list.
 * FavListLoaderRunnable is posted from onCreate, and FavJobsLoadTask fetches pages by index and
 * size. Reaching the last row asks for the next page while hasMore is set. On resume the list
 * reloads from page one when the loading popup exists and JobInfoByIdActivity.favoriteChanged is
 * set.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.JobListAdapter;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

public class JobsFavActivity extends Activity implements AbsListView.OnScrollListener {
	Context context;
	LinearLayout footerLayout;
	LoadingDialog loadingPopup;
	private ListView listView;
	private ImageButton backButton;
	private TextView titleView;
	List<JobsBean> favoriteJobs = new ArrayList<JobsBean>();
	private int lastScrollIndex = 0;
	boolean hasMore = false;
	int pageIndex = 1;
	int pageSize = 20;
	JobsBean emptyJob = new JobsBean();
	JobListAdapter favoriteAdapter = null;
	Handler handler = new Handler();
	int layoutPollDelay = 5;

	// more pages remain after this one
	static void markHasMore(JobsFavActivity activity) {
		activity.hasMore = true;
	}

	/**
	 * Re-arms paging after a page arrived while the page total says more follow.
	 */
	void resetFooterView() {
		// Reads the page total from the first item, so the list must be non-empty and that total
		// must parse as an integer, or get/valueOf throws. Example: total "3" with pageIndex 2
		// gives 3 > 2 and paging re-arms; at pageIndex 3 it does not.
		if (Integer.valueOf(favoriteJobs.get(0).getPageTotal()).intValue() > pageIndex)
			markHasMore(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.jobsfavlayout);
		context = this;

		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("我的工作");

		backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new JobsFavFinishClickListener(this));

		footerLayout = (LinearLayout) findViewById(R.id.flLayout);

		listView = (ListView) findViewById(R.id.jobfavlist);
		listView.setOnItemClickListener(new FavJobItemClickListener(this));
		listView.setOnScrollListener(this);
		favoriteAdapter = new JobListAdapter(context, favoriteJobs, listView);
		listView.setAdapter(favoriteAdapter);

		FavListLoaderRunnable loader = new FavListLoaderRunnable(this);
		handler.post(loader);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		CommonCTQT.dismissQuietly(loadingPopup);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The null check skips the reload until loadingPopup has been assigned; favoriteChanged is
		// not cleared in this class.
		if (loadingPopup != null && JobInfoByIdActivity.favoriteChanged) {
			pageIndex = 1;
			String pageIndexParam = String.valueOf(pageIndex);
			String pageSizeParam = String.valueOf(pageSize);
			new FavJobsLoadTask(this).execute(new String[] { pageIndexParam, pageSizeParam });
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// One request per arrival at the last row: pageIndex 1 becomes 2 and {"2", "20"} is sent.
		// hasMore is then cleared until markHasMore sets it again.
		if (view.getLastVisiblePosition() == view.getCount() - 1) {
			if (totalItemCount > 0) {
				if (hasMore) {
					pageIndex++;
					try {
						String pageIndexParam = String.valueOf(pageIndex);
						String pageSizeParam = String.valueOf(pageSize);
						new FavJobsLoadTask(this).execute(new String[] { pageIndexParam,
								pageSizeParam });
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				hasMore = false;
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
			lastScrollIndex = listView.getLastVisiblePosition();
	}
}
