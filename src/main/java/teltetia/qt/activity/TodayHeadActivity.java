/*
 * Lists the items of a news category chosen by the "maintype" extra. The extra sets the title and
 * decides which unread count is cleared. LoadTodayHeadTask fills newsBeans for TodayHeadAdapter,
 * and a tap opens either a fiction detail screen or a web view.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.TodayNewsBean;
import teltetia.qt.database.AppDatabase;

public class TodayHeadActivity extends Activity implements AdapterView.OnItemClickListener {
	Context context;

	private ListView newsList;
	boolean isDailyPick;
	boolean isNovel;
	private boolean isHoroscope;
	String mainType;
	List<TodayNewsBean> newsBeans = new ArrayList<TodayNewsBean>();
	TodayHeadAdapter newsAdapter;
	/**
	 * Starts true, before anything has been loaded.
	 */
	boolean hasMore = true;

	private Handler handler = new Handler();

	private int visibleThreshold = 5;
	private TextView titleText;
	private ImageButton backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_today_head);
		MobclickAgent.onError(this);
		context = this;

		mainType = getIntent().getStringExtra("maintype");
		newsList = (ListView) findViewById(R.id.news_list);
		newsList.setOnScrollListener(new NoOpScrollListener(this));
		newsList.setDividerHeight(0);
		backButton = (ImageButton) findViewById(R.id.ibt_back);
		titleText = (TextView) findViewById(R.id.topic_label);
		// Only "3", "4" and "5" set a title. Any other value leaves the layout's default title in
		// place.
		isDailyPick = "3".equals(mainType);
		isNovel = "4".equals(mainType);
		isHoroscope = "5".equals(mainType);
		if (isDailyPick) {
			titleText.setText("每日精选");
		} else if (isNovel) {
			titleText.setText("小说连载");
		} else if (isHoroscope) {
			titleText.setText("星座运程");
		}
		newsList.setOnItemClickListener(this);

		backButton.setOnClickListener(new BackClickListener(this));
		// Type "3" clears the today-head unread count, and every other type clears the fiction
		// count. A "count" broadcast then lets listeners refresh their badges.
		if (isDailyPick) {
			AppDatabase.getInstance(context);
			AppDatabase.clearTodayHeadUnread(context);
		} else {
			AppDatabase.getInstance(context);
			AppDatabase.clearFictionUnread(context);
		}
		Intent intent = new Intent("teltetia.qt.activity.action.count");
		context.sendBroadcast(intent);
		newsList.setItemsCanFocus(false);
		newsAdapter = new TodayHeadAdapter(this);
		newsList.setAdapter(newsAdapter);
		LoadTodayHeadTask task = new LoadTodayHeadTask(this);
		task.execute(new String[0]);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// The position indexes newsBeans directly, so the list and the adapter must stay in step.
		TodayNewsBean newsBean = newsBeans.get(position);
		String newsUrl = newsBean.getNewUrl();
		String newsPic = newsBean.getNewPic();
		Log.i("zhongshanqun", "picpath : todayhead " + newsPic);
		String newsSummary = newsBean.getSummary();
		String newsTitle = newsBean.getNewTitle();
		String newsId = newsBean.getNewId();
		Log.i("zhongshanqun", "news bean : " + newsBean);

		// Type "4" opens the fiction detail screen with only the picture and id. Every other type
		// opens the web screen with the full set of news fields.
		if ("4".equals(mainType)) {
			Intent intent = new Intent(context, FictionDetailActivity.class);
			intent.putExtra("newspic", newsPic);
			intent.putExtra("fictionid", newsId);
			context.startActivity(intent);
		} else {
			startActivity(new Intent(context, TodayHeadWebActivity.class)
					.putExtra("newsurl", newsUrl)
					.putExtra("newstitle", newsTitle)
					.putExtra("newspic", newsPic)
					.putExtra("newssummary", newsSummary)
					.putExtra("maintype", mainType)
					.putExtra("newsid", newsId));
		}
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
