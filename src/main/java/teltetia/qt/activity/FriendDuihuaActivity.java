/*
 * Shows the message list in a pull-to-refresh list and routes notification taps to the matching
 * screen. When started with extras, it clears all notifications and, after one second on a Timer
 * thread, runs UserPrefsLoadTask once. A PreloadTask and a posted FindViewReadyRunnable start the
 * loading. Later, onNewIntent and onResume reload the messages, choosing a task by network state.
 * The paused flag links onPause to onResume, so a reload happens only when returning to the
 * screen, not on the first resume.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import teltetia.qt.R;
import teltetia.qt.adapter.AllMessageAdapter;
import teltetia.qt.bean.AllMessageBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.view.PullToRefreshListView;

public class FriendDuihuaActivity extends Activity 
{
	public static boolean isVisible = false;

	private ImageButton backButton;
	private ListView listView;
	LoadingDialog loadingDialog;
	/**
	 * Set in onPause, then read and cleared in onResume. It is still false on the first resume
	 * after onCreate.
	 */
	private boolean paused = false;
	boolean loaded = false;
	PullToRefreshListView refreshList;
	Handler handler = new Handler();
	int layoutPollDelay = 5;
	Context context;
	List<AllMessageBean> messages = new ArrayList();
	AllMessageAdapter adapter;
	String notificationType = "";
	String storedPassword = "";
	String storedUserId = "";
	String fromUserId = "";
	String toUserId = "";
	String fanTimes = "";

	/**
	 * Intent last received. onNewIntent replaces it, and handleIntent swaps in an empty one.
	 */
	Intent intent;
	String autoLogin;
	String lineNumber = "";
	String simSerial = "";
	String imsi = "";
	private TextView titleView;

	// Opens the screen that matches the notification type carried by the intent
	static void handleIntent(FriendDuihuaActivity activity, Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			activity.notificationType = extras.getString("nofication");
		}
		// Maps "job", "friend" and "com" to three screens; any other value opens nothing.
		if (activity.notificationType.equals("job")) {
			activity.startActivity(new Intent(activity.context, CommJobActivity.class));
		} else if (activity.notificationType.equals("friend")) {
			activity.startActivity(new Intent(activity.context, CommondFriendActivity.class));
		} else if (activity.notificationType.equals("com")) {
			activity.startActivity(new Intent(activity.context, CommMessageActivity.class));
		}
		// Cleared so that a later call with no extras does not repeat this navigation.
		activity.notificationType = "";
		// handled once: later loads find no extras
		activity.intent = new Intent();
	}

	/**
	 * autoLogin must be set before this runs. An auto-login ("1") user with a stored user id other
	 * than "0" and a password gets a background check; everyone else is sent to one of two screens,
	 * and this one finishes.
	 */
	static void loadUserInfo(FriendDuihuaActivity activity) {
		if (activity.autoLogin.equals("1") && !activity.storedUserId.equals("0")
				&& !activity.storedPassword.equals("")) {
			new Thread(new LoginCheckRunnable(activity)).start();
		} else if (activity.fanTimes.equals("1")) {
			activity.startActivity(new Intent(activity.context, NoLoginActivity.class));
			activity.finish();
		} else {
			activity.startActivity(new Intent(activity.context, FristFanActivity.class));
			activity.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.friend_duihua);
		this.context = this;

		this.intent = getIntent();
		// Only a launch carrying extras clears all notifications and schedules the delayed
		// preference load.
		if (this.intent.getExtras() != null) {
			NotificationManager notificationManager = (NotificationManager) 
					getSystemService("notification");
			notificationManager.cancelAll();

			final UserPrefsLoadTask loadTask = new UserPrefsLoadTask(this);

			final Timer timer = new Timer();
			// Runs once after 1000 ms. The task's run() executes on the Timer's thread, not on the
			// main thread.
			timer.schedule(new TimerTask() {
				public void run() {
					try {
						loadTask.run();
					} finally {
						// Cancelling in finally ends the Timer thread even if the task throws.
						timer.cancel();
					}
				}
			}, 1000L);
		}
		this.titleView = ((TextView) findViewById(R.id.title_text));
		this.titleView.setText(this.context.getString(R.string.title_friend_duihua));
		
		this.refreshList = ((PullToRefreshListView) findViewById(R.id.list));
		// The pull-to-refresh wrapper holds the real ListView, and that ListView gets the adapter
		// and the item listener.
		this.listView = ((ListView) this.refreshList.e());
		this.adapter = new AllMessageAdapter(FriendDuihuaActivity.this.context, 
				this.messages,this.listView);
		this.listView.setAdapter(this.adapter);
		this.refreshList.a(new DuihuaRefreshListener(this));
		
		this.listView.setOnItemClickListener(new MessageItemClickListener(this));
		
		this.backButton = ((ImageButton) findViewById(R.id.btn_title_return));
		this.backButton.setOnClickListener(new BackToMainListener(this));
		// The preload task starts now, while the posted runnable runs on the main thread once
		// onCreate has returned.
		new PreloadTask(this).execute(new String[0]);
		FindViewReadyRunnable readyRunnable = new FindViewReadyRunnable(this);
		this.handler.post(readyRunnable);
	}

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	boolean res = false;
    	// Back always opens MainActivity, finishes this screen and consumes the key.
    	if (keyCode == KeyEvent.KEYCODE_BACK)
      {
        this.context .startActivity(new 
          Intent(this.context, MainActivity.class));
        finish();
        res = true;
      } else
        res = super.onKeyDown(keyCode, event);
      return res;
    }
	

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Kept in the field because getIntent() keeps returning the first intent. The reload uses
		// MessageLoadTask when online and SystemMessageLoadTask otherwise.
		this.intent = intent;
		if (CommonUtil.isNetworkConnected(this.context))
			new MessageLoadTask(this).execute(new String[0]);
		else
			new SystemMessageLoadTask(this).execute(new String[0]);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		CommonCTQT.dismissQuietly(this.loadingDialog);
		this.paused = true;
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		this.notificationType = "";
		// Reloads only when coming back from a pause. When offline, it shows a toast instead of
		// loading.
		if (this.paused)
			if (CommonUtil.isNetworkConnected(this.context))
				new MessageLoadTask(this).execute(new String[0]);
			else {
				CommonUtil.showNoNetworkToast(this.context);
			}
		this.paused = false;
		// Clears TalkTureActivity's chat flag every time this screen resumes.
		TalkTureActivity.chatActive = false;
	}

}
