package teltetia.qt;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import backend.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teltetia.qt.net.ApiClient2;

/**
 * Starts the app (not a test): mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Runs the launcher activity against the backend replacement and prints each screen it reaches:
 * welcome, the guide of a first run, the logged-out landing, the login and the main screen.
 * App classes are named by class name, so this file builds whatever the app's state.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	private static final String PHONE = "13700000099";
	private static final String PASSWORD = "000099";

	private Application app;

	@Test
	public void start() throws Exception {
		ApiServer.start();
		try {
			app = RuntimeEnvironment.getApplication();
			shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
			System.out.println("application: " + app.getClass().getName());

			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
			List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
			launch.setClassName(app, launchers.get(0).activityInfo.name);
			Activity screen = show(launch);

			screen = show(next(screen));
			ViewPager guide = (ViewPager) screen.findViewById(id("frist_vp"));
			guide.setCurrentItem(guide.getAdapter().getCount() - 1);
			idle();
			screen.findViewById(id("frist_a_btn")).performClick();
			screen = show(next(screen));

			// A user the backend knows, logged in through the login screen.
			new ApiClient2(app).registerAccount(PHONE, PASSWORD, "1", "老乡 阿强", "1", "", "", "", "24");
			app.getSharedPreferences("user_info", 0).edit().clear().commit();
			screen.findViewById(id("btn_login")).performClick();
			screen = show(next(screen));
			((EditText) screen.findViewById(id("login_phone_input"))).setText(PHONE);
			((EditText) screen.findViewById(id("login_password_input"))).setText(PASSWORD);
			screen.findViewById(id("login_submit_button")).performClick();
			show(next(screen));
		} finally {
			ApiServer.stop();
		}
	}

	private int id(String name) {
		return app.getResources().getIdentifier(name, "id", app.getPackageName());
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Builds the screen of the intent and prints its class and visible texts. */
	@SuppressWarnings("unchecked")
	private Activity show(Intent intent) throws Exception {
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		System.out.println("== " + type.getSimpleName() + ": " + texts);
		// Robolectric keeps the tabs of a TabActivity in its shadow: the shown tab is printed too.
		if (activity instanceof TabActivity) {
			TabHost.TabSpec tab = shadowOf(((TabActivity) activity).getTabHost()).getCurrentTabSpec();
			List<String> label = new ArrayList<String>();
			collect(shadowOf(tab).getIndicatorAsView(), label);
			System.out.print("   tab " + label + " -> ");
			show(shadowOf(tab).getContentAsIntent());
		}
		return activity;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString().trim();
			if (text.length() > 0)
				texts.add(text);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), texts);
	}

	/** The screen the activity opens next, waiting for its timers and tasks (up to 10 s). */
	private Intent next(Activity activity) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			idle();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null)
				return intent;
			Thread.sleep(50);
		}
		throw new IllegalStateException(activity.getClass().getSimpleName() + " opened no screen");
	}
}
