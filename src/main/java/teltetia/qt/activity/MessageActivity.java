package teltetia.qt.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.GroupMessageAdapter;
import teltetia.qt.bean.QunAllMessageBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.DialogHelper;
import teltetia.qt.view.LoadingDialog;

/**
 * Home message list (first tab of MainActivity): the hometown group, daily picks, fiction, then
 * friend chats and own groups, as stored in the local table groupallmessage.
 */
public class MessageActivity extends Activity {

	/** Set after registration or login, so the list reloads once chat history is synced. */
	public static boolean dataLoaded = false;

	Context context;
	/** The loading dialog of a user lookup. */
	LoadingDialog loadingDialog;
	ListView listView;
	List<QunAllMessageBean> groups = new ArrayList<QunAllMessageBean>();
	GroupMessageAdapter groupAdapter;
	private BroadcastReceiver reloadReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.message_home);
		context = this;
		listView = (ListView) findViewById(R.id.content_list);
		groupAdapter = new GroupMessageAdapter(context, groups, listView);
		listView.setAdapter(groupAdapter);
		listView.setOnItemClickListener(new MessageRowClickListener(this));

		// New chats and synced content arrive as teltetia.qt.activity.action.main.
		reloadReceiver = new MessageReloadReceiver(this);
		registerReceiver(reloadReceiver, new IntentFilter("teltetia.qt.activity.action.main"));
		new MessageInitTask(this).execute(new String[0]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Unread counts change while a chat is open, so the rows are read again on each return.
		new MessageSelectDbLauncher(this).loadMessages();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonCTQT.dismissQuietly(loadingDialog);
		MobclickAgent.onPause(this);
	}

	/** Like the other tabs, Back asks before leaving the app. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DialogHelper.showDialog(context);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(reloadReceiver);
		super.onDestroy();
	}
}
