package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.FriendListAdapter;
import teltetia.qt.bean.Townsman;

/**
 * The user's friends, opened from the townsmen grid.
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
		setContentView(R.layout.activity_listpage);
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
