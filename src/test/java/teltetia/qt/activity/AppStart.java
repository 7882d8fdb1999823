package teltetia.qt.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TabHost;

import backend.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teltetia.qt.net.ApiClient2;

/**
 * Starts the app (not a test): mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Runs the launcher activity against the backend replacement and prints each screen it reaches:
 * welcome, the guide of a first run, the logged-out landing, the login and the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	private static final String PHONE = "13700000099";
	private static final String PASSWORD = "000099";

	@Test
	public void start() throws Exception {
		ApiServer.start();
		try {
			System.out.println("application: " + FromStart.app().getClass().getName());
			Activity screen = print(FromStart.launch());

			screen = print(FromStart.next(screen));
			ViewPager guide = (ViewPager) screen.findViewById(FromStart.id("frist_vp"));
			guide.setCurrentItem(guide.getAdapter().getCount() - 1);
			FromStart.idle();
			screen = print(FromStart.click(screen, "frist_a_btn"));

			// A user the backend knows, logged in through the login screen.
			new ApiClient2(FromStart.app()).registerAccount(PHONE, PASSWORD, "1", "老乡 阿强", "1", "", "", "", "24");
			FromStart.app().getSharedPreferences("user_info", 0).edit().clear().commit();
			screen = print(FromStart.click(screen, "btn_login"));
			((EditText) screen.findViewById(FromStart.id("login_phone_input"))).setText(PHONE);
			((EditText) screen.findViewById(FromStart.id("login_password_input"))).setText(PASSWORD);
			print(FromStart.click(screen, "login_submit_button"));
		} finally {
			ApiServer.stop();
		}
	}

	/** Prints the screen's class and visible texts; for a TabActivity, the shown tab's screen too. */
	private static Activity print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + ": " + FromStart.texts(activity));
		if (activity instanceof TabActivity) {
			TabHost host = ((TabActivity) activity).getTabHost();
			System.out.print("   tab " + FromStart.texts(shadowOf(shadowOf(host).getCurrentTabSpec()).getIndicatorAsView()) + " -> ");
			print(FromStart.tab((TabActivity) activity, host.getCurrentTab()));
		}
		return activity;
	}
}
