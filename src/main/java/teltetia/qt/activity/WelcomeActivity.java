package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;

/**
 * The start screen. Other screens share the location and login state it keeps in these fields.
 */
public class WelcomeActivity extends Activity {
	/** The device location as "lng/lat" text (set by BNetworkManager). */
	public static String coordinates = "";
	public static boolean autoLoggedIn;
	public static String cityId = "";
	public static String cityName = "";
	public static String areaId = "";
	public static String areaName = "";
	public static boolean created;
	public static String deviceId = "";
	public static boolean hasUpdate;
	public static boolean isFirstLaunch;

	/** Delays of the local/remote sync and of leaving this page, in ms. */
	static final long LOADING_DELAY = 500L;
	static final long NEXT_PAGE_DELAY = 2000L;

	Activity activity;
	SharedPreferences versionPrefs;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.welcome);
		activity = this;
		versionPrefs = getSharedPreferences("version", Context.MODE_PRIVATE);

		// The location manager is started once per process; later launches only refresh it.
		if (created)
			new Thread(new WelcomeNetworkRunnable(this)).start();
		else
			new Thread(new WelcomeLocationStartRunnable(this)).start();
		created = true;
		new Thread(new WelcomeReportRunnable(this)).start();

		timer = new Timer();
		// The region tables are loaded until a sync has once completed ("loading" = "1").
		if (!"1".equals(versionPrefs.getString("loading", "")))
			timer.schedule(new WelcomeDelayTask(this), LOADING_DELAY);

		// A logged-in user (auto "1", a user id and a stored password, as FriendDuihuaActivity checks)
		// goes to the main screen; someone who has seen the guide ("fanTimes" = "1") to the
		// logged-out landing; anyone else to the guide.
		SharedPreferences userPrefs = getSharedPreferences("user_info", Context.MODE_PRIVATE);
		String userId = CommonUtil.getUserId(this);
		if ("1".equals(userPrefs.getString("auto", "")) && !"0".equals(userId) && userId.length() > 0
				&& userPrefs.getString("userPwd", "").length() > 0) {
			autoLoggedIn = true;
			timer.schedule(new WelcomeEnterTask(this, MainActivity.class), NEXT_PAGE_DELAY);
		} else if ("1".equals(versionPrefs.getString("fanTimes", ""))) {
			timer.schedule(new WelcomeEnterTask(this, NoLoginActivity.class), NEXT_PAGE_DELAY);
		} else {
			timer.schedule(new WelcomeNextPageTask(this), NEXT_PAGE_DELAY);
		}
	}

	/** Runs the local and remote sync on its own thread. */
	void startLoading() {
		new Thread(new WelcomeLoadingRunnable(this)).start();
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
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}
}
