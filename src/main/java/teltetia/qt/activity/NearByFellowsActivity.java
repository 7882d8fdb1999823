/*
 * Shows a paged list of nearby users, narrowed by filters saved in the "user_search" preferences.
 * onCreate builds the list with a hidden footer, reads the filters and starts the first
 * LoadNearbyFellowsTask. onScroll starts another task each time the last row comes into view.
 * fellows, pageIndex, loading and the filter strings are state shared with those tasks. loadFilter
 * must run before loadFellows so that a reload starts again from page 1 with an empty list.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

public class NearByFellowsActivity extends Activity 
implements AbsListView.OnScrollListener{
	private ImageButton backButton;
	private Button filterButton;
	private TextView titleView;
	private ListView listView;
	Context context;
	View footerView;
	
	/**
	 * Holds only the latest scroll-started task; the first load in loadFellows uses a local task
	 * instead.
	 */
	private LoadNearbyFellowsTask scrollTask;
	
	List<Townsman> fellows = new ArrayList<Townsman>();
	TownsmanAdapter adapter = null;
	
	private SharedPreferences searchPrefs;
	/**
	 * Set in onScroll when a page load starts and cleared only by finishLoading, so further
	 * scrolling starts no new load until then.
	 */
	boolean loading;
	int pageIndex = 1;

	// a page has arrived: the next arrival at the last row may load another
	void finishLoading() {
		loading = false;
	}

	int pageSize = 10;
	/**
	 * firstVisibleItem of the scroll that last started a load. A new load needs a larger value, so
	 * staying at the bottom does not fire again; -1 lets the first trigger through.
	 */
	int lastScrollPos = -1;
	
	String sexFilter;
	String jobFilter;
	String ageFilter;
	
	private void loadFellows(){
		// With no connection nothing is loaded, so the list stays as loadFilter left it.
		if(CommonUtil.isNetworkConnected(context)){
			LoadNearbyFellowsTask loadTask = new LoadNearbyFellowsTask(this);
			loadTask.execute();
		}
	}
	
	private void loadFilter(){
		// Paging is reset and the list emptied before the filters are read, so the next task
		// starts from page 1 and old rows disappear at once.
		pageIndex = 1;
		lastScrollPos = -1;
		fellows.clear();
		adapter.notifyDataSetChanged();
		
		searchPrefs = getSharedPreferences("user_search", MODE_PRIVATE);
		sexFilter = searchPrefs.getString("sex", "不限");
		Log.i("zhongshanqun", "nearfellow: filter  sex"+ sexFilter);
		// "不限" means no filter, "男" maps to 1, anything else to 0
		if("不限".equals(sexFilter)){
			sexFilter = "";
		}else if("男".equals(sexFilter)){
			sexFilter = "1";
		}else{
			sexFilter = "0";
		}
		Log.i("zhongshanqun", "nearfellow: filter  sex"+ sexFilter);
		jobFilter = searchPrefs.getString("job", "不限");
		if("不限".equals(jobFilter)){
			jobFilter = "";
		}
		// Age has no "不限" case; a missing value is already the empty string.
		ageFilter = searchPrefs.getString("ageSaveString", "");
		Log.i("zhongshanqun", "nearfellow:  age " +ageFilter);
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2 resets and reloads; any other code leaves the list unchanged.
		if(2 == resultCode){
			loadFilter();
			loadFellows();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		this.setContentView(R.layout.nearby_fellow_activity);
		context = this;
		LayoutInflater inflater = LayoutInflater.from(context);
		footerView = inflater.inflate(R.layout.footer_view, null);
		backButton = (ImageButton) this.findViewById(R.id.btn_back);
		filterButton = (Button) this.findViewById(R.id.btn_rightBtn);
		filterButton.setText("筛选");
		titleView = (TextView) this.findViewById(R.id.tv_title);
		titleView.setText("附近的人");
		listView = (ListView) this.findViewById(R.id.phonebook_list_view);
		listView.setOnScrollListener(this);
		
		adapter = new TownsmanAdapter(context, fellows, listView);
		// The footer starts hidden and is shown only when a scroll load starts. On older platform
		// versions, addFooterView must come before setAdapter.
		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setFooterDividersEnabled(false);
		
		loadFilter();
		loadFellows();
		
		filterButton.setOnClickListener(new NearByFilterClickListener(this));
		backButton.setOnClickListener(new NearByFinishClickListener(this));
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
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// load the next page once the end of the list is reached
		if(listView.getLastVisiblePosition() == view.getCount() - 1  
				&& totalItemCount > listView.getFooterViewsCount() && !loading
				&& lastScrollPos < firstVisibleItem){
            // Example: 10 rows plus the footer give getCount 11. A load fires when position 10 is
            // the last visible one, the list holds more than the 1 footer, nothing is loading, and
            // firstVisibleItem has moved past lastScrollPos.
            footerView.setVisibility(View.VISIBLE);
            loading = true;
            scrollTask = new LoadNearbyFellowsTask(this);
            scrollTask.execute();
            lastScrollPos = firstVisibleItem;
        }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

}
