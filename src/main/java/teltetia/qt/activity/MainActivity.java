package teltetia.qt.activity;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.bean.QunAllMessageBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.DialogHelper;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.QiantuDbHelper;

/**
 * Tab shell opened after login: messages, fellows, jobs, nearby, more. The "tab" extra of
 * teltetia.qt.activity.action.count names the tab whose badge changed (0 messages, 2 jobs).
 */
public class MainActivity extends TabActivity {

	static final int TAB_MESSAGE = 0;
	static final int TAB_JOB = 2;

	/** The tab screens: messages, fellows, jobs, friends, more. */
	static final Class<?>[] TAB_CLASSES = { MessageActivity.class, FellowsActivityMain.class,
			JobActivity.class, FriendActivity.class, SettingActivity.class };

	Context context;
	TabHost tabHost;
	TextView[] badges = new TextView[TAB_CLASSES.length];
	private BroadcastReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.main_tabs);
		context = this;
		tabHost = getTabHost();
		String[] labels = getResources().getStringArray(R.array.start_main_tabs);
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < TAB_CLASSES.length; i++) {
			View indicator = inflater.inflate(R.layout.main_tab_item, null);
			((TextView) indicator.findViewById(R.id.main_tab_label)).setText(labels[i]);
			badges[i] = (TextView) indicator.findViewById(R.id.main_tab_badge);
			tabHost.addTab(tabHost.newTabSpec(TAB_CLASSES[i].getName()).setIndicator(indicator)
					.setContent(new Intent(this, TAB_CLASSES[i])));
		}
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));

		receiver = new MainBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter("teltetia.qt.activity.action.count");
		filter.addAction("teltetia.qt.activity.action.main");
		filter.addAction("teltetia.qt.activity.action.forceexit");
		registerReceiver(receiver, filter);

		// The notice service syncs messages and jobs while the user is logged in.
		CommonCTQT.startBackgroundServices(context);
		updateCount(TAB_MESSAGE);
		updateCount(TAB_JOB);
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntent(intent);
	}

	/**
	 * A job notification opens the jobs tab; any other notification the message list, and a friend
	 * or public message one also the notification inbox, which opens the matching list.
	 */
	void handleIntent(Intent intent) {
		String notification = intent.getStringExtra("nofication");
		if (notification == null)
			return;
		tabHost.setCurrentTab("job".equals(notification) ? TAB_JOB : TAB_MESSAGE);
		if ("friend".equals(notification) || "com".equals(notification))
			startActivity(new Intent(context, FriendDuihuaActivity.class).putExtras(intent));
	}

	/** Shows the unread count of the message or jobs tab on its badge; 0 hides the badge. */
	void updateCount(int tab) {
		int count = 0;
		if (tab == TAB_MESSAGE) {
			QiantuDbHelper helper = AreaDataSource.getHelper(context);
			for (QunAllMessageBean bean : helper.loadMainMessages(helper.getReadableDatabase()))
				count += bean.getUnreadcount();
		} else if (tab == TAB_JOB) {
			count = CommonCTQT.getServerJobCount(context);
		} else {
			return;
		}
		TextView badge = badges[tab];
		if (count > 0) {
			badge.setText(count > 99 ? "99+" : String.valueOf(count));
			badge.setVisibility(View.VISIBLE);
		} else {
			badge.setVisibility(View.GONE);
		}
	}

	/** The account was logged in on another phone: this one is logged out. */
	void forceExit() {
		Toast.makeText(context, R.string.start_force_exit, Toast.LENGTH_LONG).show();
		getSharedPreferences("user_info", MODE_PRIVATE).edit().clear().commit();
		WelcomeActivity.autoLoggedIn = false;
		// Screens still open over the shell (BaseActivity ones) close too.
		sendBroadcast(new Intent("action_finish_baseactivity"));
		startActivity(new Intent(context, NoLoginActivity.class));
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DialogHelper.showDialog(context);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
