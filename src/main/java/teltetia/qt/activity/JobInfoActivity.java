/*
 * Lists the jobs of one category passed in the launching intent, loading pages with
 * JobListLoadTask2 from page index, page size and sort type. A new page is requested when the last
 * row is visible and hasMore is set. On resume, filter choices left in FilterActivity's static
 * fields are copied here and reset there, then recorded through ApiClient2 and used to reload from
 * page one. needsRefresh, set through markNeedsRefresh, runs JobInfoRefreshTask instead.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.JobsAdapter;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.bean.JobClassiyBean;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.view.SortPopup;

public class JobInfoActivity extends Activity implements OnScrollListener {
	private TextView titleView;
	private Button hotlineButton;
	private ImageButton backButton;
	LoadingDialog loadingPopup;
	private Button filterButton;
	private Button sortButton;
	private SortPopup sortPopup;
	private String categoryName = "";

	private JobClassiyBean category = null;
	String categoryId = "";
	private String categoryJobNum = "";
	ListView listView;
	LinearLayout footerLayout;
	private int lastScrollIndex = 0;

	/**
	 * Cleared after each bottom-of-list trigger in onScroll, so only one page request goes out
	 * until it is set true again.
	 */
	boolean hasMore = false;

	/**
	 * One-based page number sent to the load task; onResume and resetPageIndex put it back to 1.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	boolean isLoading = false;
	String sortType = "0";

	List<JobsBean> jobs = null;
	JobsAdapter jobAdapter = null;
	boolean firstLoad = true;
	Context context;
	private ProgressBar progressBar;
	int totalCount = 0;
	JobsBean emptyJob = new JobsBean();

	boolean needsRefresh = false;
	/**
	 * Each filter id defaults to "0" with display name "不限"; onResume overwrites both from
	 * FilterActivity when its filter changed.
	 */
	String workArea = "0";
	private String workAreaName = "不限";
	String workHotArea = "0";
	private String workHotAreaName = "不限";
	String beginTime = "0";
	private String beginTimeName = "不限";
	String workAge = "0";
	private String workAgeName = "不限";
	String jobPay = "0";
	private String jobPayName = "不限";

	Handler handler = new Handler();

	int layoutPollDelay = 5;

	// Accessors used by the task and listener classes
	static void markNeedsRefresh(JobInfoActivity activity) {
		activity.needsRefresh = true;
	}

	static void finishLoading(JobInfoActivity activity) {
		activity.isLoading = false;
	}

	static void resetPageIndex(JobInfoActivity activity) {
		activity.pageIndex = 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		MobclickAgent.onError(this);
		setContentView(R.layout.jobinfolayout);

		context = this;

		// Requires the extra "jobClassiyBean"; if it is absent the cast yields null and the getter
		// calls below throw NullPointerException.
		this.category = (JobClassiyBean) this.getIntent()
				.getSerializableExtra("jobClassiyBean");
		this.categoryName = category.getCategoryName();
		this.categoryId = category.getCategoryId();
		this.categoryJobNum = category.getCategoryJobNum();

		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(categoryName);

		hotlineButton = (Button) findViewById(R.id.hotlineButton);
		hotlineButton.setVisibility(View.INVISIBLE);

		filterButton = (Button) findViewById(R.id.filterButton);
		filterButton.setOnClickListener(new OpenFilterClickListener(this));

		listView = (ListView) findViewById(R.id.joblist);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new JobInfoItemClickListener(this));
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		footerLayout = (LinearLayout) findViewById(R.id.flLayout);

		backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new JobInfoFinishClickListener(this));

		sortButton = (Button) findViewById(R.id.sortButton);
		sortButton.setOnClickListener(new OpenFavTabClickListener(this));

		jobs = new ArrayList<JobsBean>();
		jobAdapter = new JobsAdapter(context, jobs, listView, false);
		listView.setAdapter(jobAdapter);

		JobInfoLayoutWaiter layoutWaiter = new JobInfoLayoutWaiter(this);
		handler.post(layoutWaiter);

		sortPopup = new SortPopup(context, findViewById(R.id.topPanel));
		sortPopup.setListener(new JobInfoSortListener(this));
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
		// The filter result reaches this screen through FilterActivity's shared static fields and
		// this static flag.
		if (FilterActivity.filterChanged) {
			firstLoad = true;

			filterButton.setText(FilterActivity.workAreaName + "/"
					+ FilterActivity.timeName + "/" + FilterActivity.yearName
					+ "/" + FilterActivity.moneyName);

			// The values must be copied before the reset below; in the other order the reload
			// would use only the defaults.
			workArea = FilterActivity.workAreaId;
			workAreaName = FilterActivity.workAreaName;
			workHotArea = FilterActivity.jobId;
			workHotAreaName = FilterActivity.jobName;
			beginTime = FilterActivity.timeId;
			beginTimeName = FilterActivity.timeName;
			workAge = FilterActivity.yearId;
			workAgeName = FilterActivity.yearName;
			jobPay = FilterActivity.moneyId;
			jobPayName = FilterActivity.moneyName;
			// 将筛选状态设置为默认值
			FilterActivity.workAreaId = "0";
			FilterActivity.workAreaName = "不限";
			FilterActivity.jobId = "0";
			FilterActivity.jobName = "不限";
			FilterActivity.timeId = "0";
			FilterActivity.timeName = "不限";
			FilterActivity.yearId = "0";
			FilterActivity.yearName = "不限";
			FilterActivity.moneyId = "0";
			FilterActivity.moneyName = "不限";

			// A changed filter restarts paging, so the task gets {"1", "20", sortType} with the
			// default page size.
			pageIndex = 1;
			final String pageIndexParam = String.valueOf(pageIndex);
			final String pageSizeParam = String.valueOf(pageSize);

			// The seven placeholders take, in order, the city id from WelcomeActivity, the five
			// filter ids and the category id; with no filter chosen each filter id is "0".
			String parm = String.format(
					"areaId=%s&workArea=%s&workHotArea=%s&beginTime=%s" + "&workAge=%s&jobPay=%s&categoryId=%s",
					WelcomeActivity.cityId, workArea, workHotArea,
					beginTime, workAge, jobPay, categoryId);

			new ApiClient2(context).recordJobFilter(parm);
			new JobListLoadTask2(this).execute(new String[] { pageIndexParam, pageSizeParam,
					sortType });

		}

		if (this.needsRefresh) {
			new JobInfoRefreshTask(this).execute();
		}
		// Both flags are cleared on every resume, so one filter change or refresh request is acted
		// on only once.
		FilterActivity.filterChanged = false;

		this.needsRefresh = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Fires when the last adapter position is visible, and totalItemCount > 0 keeps an empty
		// list from asking for pages. Example: hasMore true and pageIndex 2 make pageIndex 3, and
		// the task runs with {"3", "20", sortType}.
		if (view.getLastVisiblePosition() == view.getCount() - 1) {
			if (totalItemCount > 0) {
				if (hasMore) {
					pageIndex++;
					try {
						final String pageIndexParam = String.valueOf(pageIndex);
						final String pageSizeParam = String.valueOf(pageSize);
						new JobListLoadTask2(this).execute(new String[] { pageIndexParam,
								pageSizeParam, sortType });
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Cleared whether or not a request went out, because onScroll keeps firing while
				// the bottom row stays visible.
				hasMore = false;
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Records the last visible position only when scrolling stops.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE)
			lastScrollIndex = listView.getLastVisiblePosition();
	}

}
