package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import backend.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The start routing of WelcomeActivity (the main shell's tabs, badges and forced exit: AccountMessagesJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class StartShellTest {
	private Application context;

	@Before
	public void setUp() {
		ApiServer.start();
		context = RuntimeEnvironment.getApplication();
		FromStart.freshProcess();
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

		// logged in: a user id, its password and automatic login, as a login stores them
		context.getSharedPreferences("user_info", 0).edit().putString("userId", "42").putString("userPwd", "pw4242")
				.putString("auto", "1").commit();
		Activity stored = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), nextScreenOf(stored));
		assertTrue(WelcomeActivity.autoLoggedIn);
	}
}
