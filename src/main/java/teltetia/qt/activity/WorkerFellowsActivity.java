package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import teltetia.qt.R;
import teltetia.qt.adapter.TownsmanAdapter;
import teltetia.qt.bean.Townsman;

/**
 * Workmates: the users of the own workplace area, a page at a time; the next page loads when the
 * list is scrolled to its last row.
 */
public class WorkerFellowsActivity extends Activity implements AbsListView.OnScrollListener {
	Context context;
	ListView listView;
	ArrayList<Townsman> townsmen = new ArrayList<Townsman>();
	TownsmanAdapter adapter;
	View footerView;
	boolean loadingMore;
	String keyword = "";
	int page = 1;
	int pageSize = 10;
	int lastScrollPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.activity_listpage);
		context = this;
		((TextView) findViewById(R.id.fname)).setText("工友");
		findViewById(R.id.btn_info_rightbtn).setVisibility(View.INVISIBLE);
		findViewById(R.id.no_info).setVisibility(View.GONE);
		footerView = LayoutInflater.from(context).inflate(R.layout.footer_allcat_progressbar, null);
		footerView.setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.listview);
		adapter = new TownsmanAdapter(context, townsmen, listView);
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setFooterDividersEnabled(false);
		listView.setOnScrollListener(this);
		((ImageButton) findViewById(R.id.btn_nearby_back)).setOnClickListener(new WorkerFellowsCloseListener(this));
		new WorkerFellowsLoadTask(this).execute();
	}

	void onLoadMoreFinished() {
		loadingMore = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// one more page per arrival at the last row, not again while the list rests there
		if (!loadingMore && totalItemCount > 1 && view.getLastVisiblePosition() == view.getCount() - 1
				&& lastScrollPosition < firstVisibleItem) {
			lastScrollPosition = firstVisibleItem;
			loadingMore = true;
			footerView.setVisibility(View.VISIBLE);
			new WorkerFellowsLoadTask(this).execute();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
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
}
