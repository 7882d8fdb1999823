/*
 * Shows public messages with a clear-all option. onCreate marks those messages read, attaches a
 * MessageListAdapter over the messages list, posts a CommMessageLayoutRunnable, and wires the
 * item, back and clear button listeners plus refresh and clear listeners on the adapter and the
 * ClearMessagesDialog. onResume starts a CommMessageLoadTask when
 * CommMessageInfoActivity.isForeground is set, then clears that flag.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.MessageListAdapter;
import teltetia.qt.bean.CommMessageBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.ClearMessagesDialog;
import teltetia.qt.view.LoadingDialog;

public class CommMessageActivity extends Activity {

	Context context;
	private ImageButton mBackButton;
	private TextView mTitleView;
	private ListView listView;
	private Button mClearButton;
	/**
	 * Dialog opened from the clear button; its listener is set at the end of onCreate.
	 */
	ClearMessagesDialog menu;
	Handler handler = new Handler();
	LoadingDialog loadingDialog;
	int delay = 5;
	List<CommMessageBean> messages = new ArrayList<CommMessageBean>();
	MessageListAdapter adapter = null;
	/**
	 * Static flag with no assignment in this class beyond its false default.
	 */
	public static boolean isRefresh = false;
	/** Set once the user has cleared the public messages. */
	public static boolean messagesCleared = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.comm_message);
		context = this;
		menu = new ClearMessagesDialog(context);
		listView = (ListView) findViewById(R.id.content_list);
		mBackButton = (ImageButton) findViewById(R.id.btn_title_back);
		mTitleView = (TextView) findViewById(R.id.title_text);
		mClearButton = (Button) findViewById(R.id.btn_title_right);
		mTitleView.setText("公共消息");
		mClearButton.setText("清空");

		CommonCTQT.markCommMessagesRead(context);

		// The adapter holds the same messages list and gets its refresh listener at the end of
		// onCreate.
		adapter = new MessageListAdapter(context, messages, listView);
		listView.setAdapter(adapter);
		CommMessageLayoutRunnable commMessageLayoutRunnable = new CommMessageLayoutRunnable(this);
		handler.post(commMessageLayoutRunnable);

		listView.setOnItemClickListener(new CommMessageItemClickListener(this));
		mBackButton.setOnClickListener(new CommMessageBackClickListener(this));
		mClearButton.setOnClickListener(new CommMessageMenuClickListener(this));
		adapter.setListener(new CommMessageRefreshListener(this));
		menu.setListener(new CommMessageClearListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// It is not assigned in onCreate, so it can be null here.
		CommonCTQT.dismissQuietly(loadingDialog);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (CommMessageInfoActivity.isForeground) {
			// Resetting isForeground after starting the task means the reload happens once per set
			// of the flag, not on every later resume.
			new CommMessageLoadTask(this).execute();
			CommMessageInfoActivity.isForeground = false;
		}
	}

}
