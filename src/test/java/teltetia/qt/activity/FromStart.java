package teltetia.qt.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import backend.ApiServer;

import teltetia.qt.database.AppDatabase;
import teltetia.qt.gps.BMapManagerProvider;
import teltetia.qt.net.ApiClient2;

/**
 * Drives the app as a user does: from the launcher activity through the screens its buttons open.
 * Robolectric starts no activity by itself, so each screen an app opens is built from its intent.
 */
final class FromStart {
	private FromStart() {
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static int id(String name) {
		return app().getResources().getIdentifier(name, "id", app().getPackageName());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The launcher activity of the manifest, started as the home screen starts it, in a fresh process. */
	static Activity launch() {
		freshProcess();
		Application app = app();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
		launch.setClassName(app, launchers.get(0).activityInfo.name);
		return show(launch, null);
	}

	/**
	 * Robolectric keeps static fields across tests: a new process starts logged out, with no update
	 * offered, no location or area pick under way and none of the singletons the app keeps for its
	 * lifetime (they would hold an earlier test's application and database).
	 */
	static void freshProcess() {
		WelcomeActivity.autoLoggedIn = WelcomeActivity.hasUpdate = WelcomeActivity.created = WelcomeActivity.isFirstLaunch = false;
		WelcomeActivity.areaId = WelcomeActivity.cityName = "";
		WCAddAddressActivity.isAreaPicked = false;
		try {
			for (Field field : new Field[] { AppDatabase.class.getDeclaredField("instance"), AppDatabase.class.getDeclaredField("db"),
					BMapManagerProvider.class.getDeclaredField("sharedManager") }) {
				field.setAccessible(true);
				field.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * A field of the running backend replacement's state (it has no accessor): the codes its SMS carry,
	 * its log, its users, the feedback it got. A list comes as a copy taken while the backend is not writing it.
	 */
	@SuppressWarnings("unchecked")
	static <T> T server(String field) throws Exception {
		Field current = ApiServer.class.getDeclaredField("current");
		Field backend = ApiServer.class.getDeclaredField("backend");
		current.setAccessible(true);
		backend.setAccessible(true);
		Object state = backend.get(current.get(null));
		Field f = state.getClass().getDeclaredField(field);
		f.setAccessible(true);
		synchronized (state) {
			Object value = f.get(state);
			return (T) (value instanceof List ? new ArrayList<Object>((List<?>) value) : value);
		}
	}

	/** The backend's log lines of a path, joined. */
	static String serverLog(String path) throws Exception {
		StringBuilder lines = new StringBuilder();
		for (Object line : FromStart.<List<?>> server("log"))
			if (String.valueOf(line).startsWith(path + " "))
				lines.append(line).append('\n');
		return lines.toString();
	}

	/** The intent of the next screen the activity opens, waiting for its timers and tasks (up to 10 s). */
	static Intent nextIntent(Activity activity) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			idle();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null)
				return intent;
			Thread.sleep(50);
		}
		throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
	}

	/** The next screen the activity opens, built and shown. */
	static Activity next(Activity activity) throws InterruptedException {
		return show(nextIntent(activity), null);
	}

	/** Clicks the view of the id and returns the screen it opens. */
	static Activity click(Activity activity, String idName) throws InterruptedException {
		activity.findViewById(id(idName)).performClick();
		return next(activity);
	}

	/** Builds the screen of an intent; a tab's screen gets its TabActivity as parent, as the tab host gives it. */
	@SuppressWarnings("unchecked")
	static Activity show(Intent intent, Activity parent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
			if (parent != null)
				shadowOf(controller.get()).setParent(parent);
			Activity activity = controller.setup().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * A user the backend knows, who has seen the guide before, starts the app and logs in
	 * through the landing and login screens: returns the main screen.
	 */
	static MainActivity login(String phone, String password, String nickname) throws Exception {
		new ApiClient2(app()).registerAccount(phone, password, "1", nickname, "1", "", "", "", "24");
		app().getSharedPreferences("user_info", 0).edit().clear().commit();
		app().getSharedPreferences("version", 0).edit().putString("fanTimes", "1").commit();
		Activity login = click(next(launch()), "btn_login");
		((EditText) login.findViewById(id("login_phone_input"))).setText(phone);
		((EditText) login.findViewById(id("login_password_input"))).setText(password);
		return (MainActivity) click(login, "login_submit_button");
	}

	/**
	 * The notification inbox as a user reaches it: the friend and public-message categories switched on in
	 * the settings (消息提醒类别), a friend-request ("2") or public-message ("4") push arrives, and its
	 * notification is tapped: the main screen it starts opens the inbox.
	 */
	static FriendDuihuaActivity inboxFromPush(MainActivity main, String type) throws Exception {
		Activity categories = click(tab(main, 4), "btn_jobs_settings_information");
		categories.findViewById(id("status_layout")).performClick();
		categories.findViewById(id("fav_layout")).performClick();
		categories.findViewById(id("btn_title_right")).performClick();
		TestDevice.noticeSound();
		TestDevice.push(type, "您有新的消息", "老乡群", "{}");
		MainActivity notified = (MainActivity) TestDevice.tapNotification("2".equals(type) ? 2 : 3);
		if (notified.getTabHost().getCurrentTab() != MainActivity.TAB_MESSAGE)
			throw new AssertionError("the notification opened tab " + notified.getTabHost().getCurrentTab());
		return (FriendDuihuaActivity) next(notified);
	}

	/**
	 * Picks the address form's region as the user does: the region row opens the area picker on its city,
	 * then the district and the town of the positions are tapped; the form, shown again, holds the pick.
	 */
	static void pickRegion(WCAddAddressActivity form, int district, int town) throws Exception {
		ChooseArea_For_ZS_Activity districts = (ChooseArea_For_ZS_Activity) click(form, "txt_cityname");
		awaitRows(districts.listView);
		shadowOf(districts.listView).performItemClick(district);
		ChooseTownsActivity towns = (ChooseTownsActivity) next(districts);
		awaitRows(towns.listView);
		shadowOf(towns.listView).performItemClick(town);
		if (!WCAddAddressActivity.class.getName().equals(nextIntent(towns).getComponent().getClassName()))
			throw new AssertionError("the town picker did not return to the address form");
		returnTo(form);
	}

	/** The user comes back to the screen: pause and resume. */
	static void returnTo(Activity activity) {
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
		idle();
	}

	private static void awaitRows(final android.widget.ListView list) throws Exception {
		Await.await(new Await.Condition() {
			public boolean holds() {
				return list.getAdapter() != null && list.getAdapter().getCount() > 0;
			}
		});
	}

	/** Types the text into the EditText of the id. */
	static void type(Activity activity, String idName, String text) {
		((EditText) activity.findViewById(id(idName))).setText(text);
	}

	/** Waits (up to 10 s) until the latest toast shows the text. */
	static void awaitToast(final String text) throws Exception {
		Await.await(new Await.Condition() {
			public boolean holds() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Switches the main screen (or another TabActivity) to the tab and returns the tab's screen. */
	static Activity tab(android.app.TabActivity main, int index) {
		TabHost host = main.getTabHost();
		host.setCurrentTab(index);
		idle();
		return show(shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent(), main);
	}

	/** The visible texts of a view tree, in order. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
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
}
