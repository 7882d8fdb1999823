/*
 * Shows a paged list of townsman records found by keyword and by the saved sex, job and age
 * filters. onCreate reads those filters from the "user_search" preferences, wires the list, footer
 * spinner and adapter, and starts a FellowsLoadTask when the network is up. onScroll starts
 * further FellowsLoadTask runs as the user reaches the last row. The loading flag, which
 * finishLoading clears once a page arrives, guards those runs, and fellows is the list the adapter
 * renders.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.TownsmanAdapter;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;

public class FellowsActivity extends Activity implements AbsListView.OnScrollListener {
	Context context;
	ListView listView;
	List<Townsman> fellows = new ArrayList<Townsman>();
	TownsmanAdapter adapter = null;
	View footerView;
	/**
	 * Set true by onScroll when a load starts and cleared only by finishLoading, so scrolling
	 * starts at most one page request at a time.
	 */
	boolean loading;
	String keyword;
	String sex, age, job;
	View emptyView;
	private SharedPreferences prefs;
	int page = 1;
	int pageSize = 10;
	/**
	 * First visible row at the last scroll-triggered load. Starting at -1 lets the first trigger
	 * pass, and each later trigger needs the list scrolled further down than before.
	 */
	int lastScrollPosition = -1;

	// a page has arrived: the next arrival at the last row may load another
	static void finishLoading(FellowsActivity activity) {
		activity.loading = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.activity_listpage);
		context = this;
		keyword = this.getIntent().getStringExtra("keyword");
		if (TextUtils.isEmpty(keyword))
			keyword = "";

		// Inflated without a parent and hidden until onScroll starts a load; it is added before
		// setAdapter so it sits in the list as its last row.
		footerView = LayoutInflater.from(context).inflate(
				R.layout.footer_allcat_progressbar, null);
		backButton = (ImageButton) findViewById(R.id.btn_nearby_back);
		filterButton = (Button) findViewById(R.id.btn_info_rightbtn);
		filterButton.setText("筛选");
		filterButton.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.fname);
		titleView.setText("找老乡");
		emptyView = findViewById(R.id.no_info);
		emptyView.setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnScrollListener(this);
		adapter = new TownsmanAdapter(context, fellows, listView);
		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		this.listView.setFooterDividersEnabled(false);
		filterButton.setOnClickListener(new FellowsFilterClickListener(this));
		backButton.setOnClickListener(new FellowsCloseListener(this));
		
		// Resets paging state and empties the shared list, so the first load starts from page 1 on
		// an empty adapter.
		page = 1;
		lastScrollPosition = -1;
		fellows.clear();
		adapter.notifyDataSetChanged();

		prefs = this.getSharedPreferences("user_search",
				Context.MODE_PRIVATE);
		// saved sex filter: "不限" -> no filter, "男" -> "1", otherwise "0"
		sex = prefs.getString("fsex", "不限");
		if ("不限".equals(sex))
			sex = "";
		else if ("男".equals(sex))
			sex = "1";
		else
			sex = "0";
		// The job keeps its saved text unless it is "不限", which becomes an empty string meaning no
		// job filter.
		job = prefs.getString("fjob", "不限");
		if ("不限".equals(job))
			job = "";
		age = prefs.getString("fageSaveString", "");
		Log.i("zhongshanqun", "nearfellow: " + age);

		// Without a network nothing is loaded, the list stays empty and emptyView stays hidden.
		if (CommonUtil.isNetworkConnected(context))
			new FellowsLoadTask(this).execute();

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// load the next page once the last row is visible
		if (listView.getLastVisiblePosition() == view.getCount() - 1
				&& totalItemCount > listView.getFooterViewsCount() && !loading
				&& lastScrollPosition < firstVisibleItem) {
			footerView.setVisibility(View.VISIBLE);
			loading = true;
			new FellowsLoadTask(this).execute();
			lastScrollPosition = firstVisibleItem;
		}
	}

	private TextView titleView;
	private ImageButton backButton;
	private Button filterButton;

}
