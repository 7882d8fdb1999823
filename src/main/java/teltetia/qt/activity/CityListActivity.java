/*
 * Lets the user choose a city, either from a list or from a search result list. Both ListViews
 * send item taps to this activity, which tells them apart by the string tags set in onCreate and
 * writes the chosen AreaBean's id and name into WelcomeActivity's static cityId and cityName
 * before finishing. A CityListLayoutRunnable is posted to the main-thread handler, and the search,
 * right, area and back controls each get a listener class given this activity.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.bean.AreaBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.AreaDbHelper;
import teltetia.qt.view.LoadingDialog;

public class CityListActivity extends Activity implements AdapterView.OnItemClickListener {

	Context context;
	private ImageButton mBackButton;
	private Button mSearchButton;
	private Button mRightBtn;
	SharedPreferences prefs;
	AreaDbHelper cityStore;
	private TextView mAreaView;
	private TextView mTitleView;
	EditText searchInput;
	ListView hotCityList, searchResultList;
	LinearLayout hotCityTitle;
	LinearLayout searchResultLayout;
	LoadingDialog loadingDialog;
	Handler handler = new Handler();
	int delay = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.city_list);
		context = this;
		// Preferences here come from the private "version" file.
		prefs = getSharedPreferences("version", Context.MODE_PRIVATE);
		cityStore = AreaDataSource.getHelper(context);

		hotCityTitle = (LinearLayout) findViewById(R.id.item_layout);
		searchResultLayout = (LinearLayout) findViewById(R.id.search_result_layout);
		searchInput = (EditText) findViewById(R.id.search_input);
		mSearchButton = (Button) findViewById(R.id.btn_search);
		mRightBtn = (Button) findViewById(R.id.btn_right);
		mAreaView = (TextView) findViewById(R.id.tv_current_area);
		mTitleView = (TextView) findViewById(R.id.title_text);
		hotCityList = (ListView) findViewById(R.id.list);
		searchResultList = (ListView) findViewById(R.id.search_list);
		// These tags are the only thing onItemClick uses to know which list was tapped; changing
		// one here means changing the matching string there.
		hotCityList.setTag("mListView");
		searchResultList.setTag("mListViewSearch");
		// Shows the current area name held in WelcomeActivity's static field.
		mAreaView.setText(WelcomeActivity.areaName);
		mBackButton = (ImageButton) findViewById(R.id.btn_title_return);
		mTitleView.setText(context.getString(R.string.title_city_list));

		CityListLayoutRunnable cityListLayoutRunnable = new CityListLayoutRunnable(this);
		// Posting defers the runnable until onCreate has returned, after all views and listeners
		// below are set.
		handler.post(cityListLayoutRunnable);
		mSearchButton.setOnClickListener(new CitySearchClickListener(this));
		mRightBtn.setOnClickListener(new CityNextClickListener(this));
		mAreaView.setOnClickListener(new CityConfirmClickListener(this));

		hotCityList.setOnItemClickListener(this);
		searchResultList.setOnItemClickListener(this);
		mBackButton.setOnClickListener(new CityBackClickListener(this));

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Both branches do the same thing: the tapped item is cast to AreaBean, its id and name
		// are stored in WelcomeActivity, and the screen closes.
		if (parent.getTag().equals("mListView")) {
			AreaBean areaBean = (AreaBean) parent.getItemAtPosition(position);
			WelcomeActivity.cityId = areaBean.getAreaId();
			WelcomeActivity.cityName = areaBean.getAreaName();
			finish();
		} else if (parent.getTag().equals("mListViewSearch")) {
			AreaBean areaBean = (AreaBean) parent.getItemAtPosition(position);
			WelcomeActivity.cityId = areaBean.getAreaId();
			WelcomeActivity.cityName = areaBean.getAreaName();
			finish();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The dialog is dismissed after MobclickAgent.onPause here, the reverse of the order in
		// the other activities.
		CommonCTQT.dismissQuietly(loadingDialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
