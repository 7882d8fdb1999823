package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.CallRecordAdapter;
import teltetia.qt.adapter.FriendListAdapter;
import teltetia.qt.bean.Townsman;
import teltetia.qt.database.AreaDataSource;

/**
 * The user's friends and the call history, two tabs opened from the townsmen grid.
 */
public class FansTabActivity extends Activity {
	Context context;
	ListView listView;
	View emptyView;
	List<Townsman> friends = new ArrayList<Townsman>();
	FriendListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.activity_fans_tab);
		context = this;
		((TextView) findViewById(R.id.fname)).setText("我的好友");
		findViewById(R.id.btn_info_rightbtn).setVisibility(View.INVISIBLE);
		emptyView = findViewById(R.id.no_info);
		emptyView.setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.listview);
		adapter = new FriendListAdapter(context, friends, listView);
		listView.setAdapter(adapter);
		findViewById(R.id.btn_nearby_back).setOnClickListener(new FansCloseClickListener(this));
		new FansLoadTask(this).execute();
		TabHost tabs = (TabHost) findViewById(R.id.tabhost_machine);
		tabs.setup();
		tabs.addTab(tabs.newTabSpec("friends").setIndicator("我的好友").setContent(R.id.fans_friends));
		tabs.addTab(tabs.newTabSpec("calls").setIndicator("通话记录").setContent(R.id.fans_call_records));
		// the calls made to townsmen, newest first (CommonCTQT.recordTownsmanCall records them)
		ListView records = (ListView) findViewById(R.id.fans_call_records);
		records.setAdapter(new CallRecordAdapter(context, AreaDataSource.getHelper(context).getPhoneFriends(), records));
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
