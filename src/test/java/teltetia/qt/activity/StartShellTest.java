package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.database.AreaDataSource;

/** The start routing of WelcomeActivity and the broadcasts MainActivity reacts to. */
@RunWith(RobolectricTestRunner.class)
public class StartShellTest {
	private Application context;

	@Before
	public void setUp() {
		ApiServer.start();
		context = RuntimeEnvironment.getApplication();
		WelcomeActivity.autoLoggedIn = false;
	}

	@After
	public void tearDown() {
		ApiServer.stop();
	}

	/** The screen the welcome page opens once its timer has run (class name). */
	private String nextScreenOf(Activity activity) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			Intent next = shadowOf(activity).peekNextStartedActivity();
			if (next != null && activity.isFinishing())
				return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return null;
	}

	@Test
	public void welcomeRoutesFirstRunToGuideThenLandingThenMainForAStoredUser() throws Exception {
		Activity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(FristFanActivity.class.getName(), nextScreenOf(first));
		assertFalse(WelcomeActivity.autoLoggedIn);

		context.getSharedPreferences("version", 0).edit().putString("fanTimes", "1").commit();
		Activity seen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals("teltetia.qt.activity.NoLoginActivity", nextScreenOf(seen));
		assertFalse(WelcomeActivity.autoLoggedIn);

		context.getSharedPreferences("user_info", 0).edit().putString("userId", "42").commit();
		Activity stored = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), nextScreenOf(stored));
		assertTrue(WelcomeActivity.autoLoggedIn);
	}

	@Test
	public void mainOpensTheJobsTabForAJobNotificationAndRemembersTheTab() {
		Intent intent = new Intent(context, MainActivity.class).putExtra("nofication", "job");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		assertEquals(MainActivity.TAB_JOB, main.tabHost.getCurrentTab());
		assertFalse(CommonCTQT.isHomePage(context));

		main.onNewIntent(new Intent().putExtra("nofication", "message"));
		assertEquals(MainActivity.TAB_MESSAGE, main.tabHost.getCurrentTab());
		assertTrue(CommonCTQT.isHomePage(context));
	}

	@Test
	public void mainShowsUnreadBadgesFromTheCountBroadcastAndLogsOutOnForceExit() {
		context.getSharedPreferences("user_info", 0).edit().putString("userId", "42").commit();
		ContentValues row = new ContentValues();
		row.put("all_id", "7");
		row.put("all_name", "阿明");
		row.put("type", "1");
		row.put("user_id", "42");
		row.put("unreadcount", 3);
		AreaDataSource.getHelper(context).getWritableDatabase().insert("groupallmessage", null, row);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.VISIBLE, main.badges[MainActivity.TAB_MESSAGE].getVisibility());
		assertEquals("3", main.badges[MainActivity.TAB_MESSAGE].getText().toString());
		assertEquals(View.GONE, main.badges[MainActivity.TAB_JOB].getVisibility());

		CommonCTQT.saveServerJobCount(context, "5");
		context.sendBroadcast(new Intent("teltetia.qt.activity.action.count").putExtra("tab", 2));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("5", main.badges[MainActivity.TAB_JOB].getText().toString());
		assertEquals(View.VISIBLE, main.badges[MainActivity.TAB_JOB].getVisibility());

		CommonCTQT.saveServerJobCount(context, "0");
		context.sendBroadcast(new Intent("teltetia.qt.activity.action.count").putExtra("tab", 2));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, main.badges[MainActivity.TAB_JOB].getVisibility());

		WelcomeActivity.autoLoggedIn = true;
		Activity open = Robolectric.buildActivity(ChangeCusGroupNameActivity.class).setup().get();
		context.sendBroadcast(new Intent("teltetia.qt.activity.action.forceexit"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		assertTrue(open.isFinishing());
		assertFalse(WelcomeActivity.autoLoggedIn);
		assertEquals("0", context.getSharedPreferences("user_info", 0).getString("userId", "0"));
		Intent next = shadowOf(main).getNextStartedActivity();
		assertNotNull(next);
		assertEquals("teltetia.qt.activity.NoLoginActivity", next.getComponent().getClassName());
	}
}
