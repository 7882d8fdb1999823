package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.FriendListAdapter;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

/**
 * Friend recommendations from the local store; each row can be added as a friend.
 */
public class CommondFriendActivity extends Activity {

	Context context;
	Handler handler = new Handler();
	LoadingDialog loadingDialog;
	/** Delay in ms between layout checks of CommondFriendLayoutRunnable. */
	int layoutPollDelay = 5;
	List<Townsman> friends = new ArrayList<Townsman>();
	FriendListAdapter adapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.commond_friend);
		context = this;
		listView = (ListView) findViewById(R.id.content_list);
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_title_back);
		backButton.setOnClickListener(new CommondFriendBackClickListener(this));

		adapter = new FriendListAdapter(context, friends, listView);
		adapter.setListener(new FriendRelationListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FriendItemClickListener(this));
		handler.post(new CommondFriendLayoutRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonCTQT.dismissQuietly(loadingDialog);
		MobclickAgent.onPause(this);
	}
}
