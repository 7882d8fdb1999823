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

import teltetia.qt.bean.AreaBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.AreaDbHelper;
import teltetia.qt.view.LoadingDialog;

/**
 * City picker with a main list and a search list. Both lists share one item-click handler.
 */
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
		setContentView(2130903116);
		context = this;
		prefs = getSharedPreferences("version", Context.MODE_PRIVATE);
		cityStore = AreaDataSource.getHelper(context);

		hotCityTitle = (LinearLayout) findViewById(2131165496);
		searchResultLayout = (LinearLayout) findViewById(2131165497);
		searchInput = (EditText) findViewById(2131165231);
		mSearchButton = (Button) findViewById(2131165292);
		mRightBtn = (Button) findViewById(2131165499);
		mAreaView = (TextView) findViewById(2131165495);
		mTitleView = (TextView) findViewById(2131165215);
		hotCityList = (ListView) findViewById(2131165259);
		searchResultList = (ListView) findViewById(2131165498);
		// onItemClick tells the two lists apart by these tags. Any change to a tag string must be
		// matched there.
		hotCityList.setTag("mListView");
		searchResultList.setTag("mListViewSearch");
		// Shows the area from WelcomeActivity's static field, read once when this screen is
		// created.
		mAreaView.setText(WelcomeActivity.areaName);
		mBackButton = (ImageButton) findViewById(2131165193);
		mTitleView.setText(context.getString(2131361802));

		CityListLayoutRunnable cityListLayoutRunnable = new CityListLayoutRunnable(this);
		// Posted, so it runs after onCreate has set up every view and listener.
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
		// Both lists must hold AreaBean items. A tag matching neither list does nothing and leaves
		// the screen open.
		if (parent.getTag().equals("mListView")) {
			AreaBean areaBean = (AreaBean) parent.getItemAtPosition(position);
			// The pick is passed back by writing WelcomeActivity's static fields before finishing.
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
		// loadingDialog is not assigned in onCreate, so it can be null here.
		CommonCTQT.invokeQuietly(loadingDialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
