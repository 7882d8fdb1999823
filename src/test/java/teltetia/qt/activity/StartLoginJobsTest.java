package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;
import static teltetia.qt.activity.FromStart.awaitToast;
import static teltetia.qt.activity.FromStart.type;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import backend.ApiServer;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.commond.AppState;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.net.ApiClient2;

/** The start, login and registration jobs, each driven from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginJobsTest {
	private Application app;
	private TestDevice.Sms sms;

	@Before
	public void setUp() {
		ApiServer.start();
		app = FromStart.app();
		shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.ACCESS_FINE_LOCATION);
		WelcomeActivity.autoLoggedIn = NoLoginActivity.finishRequested = RegisterVerifyPhoneActivity.finishRequested = false;
		AppState.value = "";
		// someone who has seen the guide once; the first run is job 2's
		app.getSharedPreferences("version", 0).edit().putString("fanTimes", "1").commit();
		sms = TestDevice.sms();
	}

	@After
	public void tearDown() {
		ApiServer.stop();
	}

	@Test
	@Config(shadows = TestDevice.AddressLookup.class)
	public void launchBootstrap() throws Exception {
		// the device's reverse geocoder answers with an address in the backend's East City
		TestDevice.addressIs("Province One省East市Old Town路8号");
		app.getSharedPreferences("version", 0).edit().clear().commit();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLongitude(113.39278);
		here.setLatitude(22.517585);
		here.setTime(System.currentTimeMillis());
		ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		location.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		Activity welcome = FromStart.launch();
		assertEquals(WelcomeActivity.class, welcome.getClass());
		Activity guide = FromStart.next(welcome);
		assertEquals(FristFanActivity.class, guide.getClass());
		assertTrue(welcome.isFinishing());

		await(new Condition() {
			public boolean holds() {
				return "1".equals(app.getSharedPreferences("version", 0).getString("loading", ""))
						&& "25".equals(WelcomeActivity.areaId);
			}
		});
		// the fix, reverse-geocoded: coordinates for the other screens, the city looked up on the server
		assertEquals("113.392780/22.517585", WelcomeActivity.coordinates);
		assertEquals("East", WelcomeActivity.areaName);
		assertTrue(WelcomeActivity.hasUpdate);
		// the region tables and the job categories of area 24 are stored locally
		assertEquals(4, AreaDataSource.getHelper(app).getCitys().size());
		assertEquals(6, new ApiClient2(app).fetchLocalJobCategories().size());
		assertTrue(FromStart.serverLog("user/apkAction.do").contains("pageName=" + WelcomeActivity.class.getName()));
	}

	@Test
	public void firstRunAndHelpGuide() throws Exception {
		register("13910000021", "guide21", "阿芳");
		app.getSharedPreferences("version", 0).edit().clear().commit();
		FristFanActivity guide = (FristFanActivity) FromStart.next(FromStart.launch());
		ViewPager pages = (ViewPager) guide.findViewById(FromStart.id("frist_vp"));
		guide.findViewById(FromStart.id("vp_page3")).performClick();
		assertEquals(2, pages.getCurrentItem());
		pages.setCurrentItem(3);
		guide.findViewById(FromStart.id("vp_page5")).performClick();
		FromStart.idle();
		assertEquals(4, pages.getCurrentItem());
		// Back on the first run does not leave the guide: it asks whether to quit the app
		pressBack(guide);
		assertFalse(guide.isFinishing());
		assertTrue(FromStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要退出吗?"));
		ShadowDialog.getLatestDialog().dismiss();

		Activity landing = FromStart.click(guide, "frist_a_btn");
		assertEquals(NoLoginActivity.class, landing.getClass());
		assertTrue(guide.isFinishing());
		assertEquals("1", app.getSharedPreferences("version", 0).getString("fanTimes", ""));

		// later, logged in: More → About → help shows the guide again, and Back leaves it
		Activity login = FromStart.click(landing, "btn_login");
		type(login, "login_phone_input", "13910000021");
		type(login, "login_password_input", "guide21");
		Activity settings = FromStart.tab((MainActivity) FromStart.click(login, "login_submit_button"), 4);
		Activity about = FromStart.click(settings, "btnAbout");
		FristFanActivity help = (FristFanActivity) FromStart.click(about, "btn_help");
		assertTrue(help.isHelpMode);
		pressBack(help);
		assertTrue(help.isFinishing());
	}

	@Test
	public void loggedOutLanding() throws Exception {
		// two users are online
		for (String phone : new String[] { "13910000031", "13910000032" }) {
			register(phone, "online3", "老乡" + phone.substring(9));
			new ApiClient2(app).loginWithProfile(phone, "", "online3", "1", "", "", "");
		}
		app.getSharedPreferences("user_info", 0).edit().clear().commit();

		final NoLoginActivity landing = (NoLoginActivity) FromStart.next(FromStart.launch());
		await(new Condition() {
			public boolean holds() {
				return landing.tipView.getText().toString().startsWith("2个朋友在使用");
			}
		});
		assertTrue(FromStart.serverLog("user/apkAction.do").contains("pageName=" + NoLoginActivity.class.getName()));
		assertEquals(LoginActivity.class, FromStart.click(landing, "btn_login").getClass());
		assertFalse(landing.isFinishing());
	}

	@Test
	public void quickRegistrationIsNotThisBuildSoRegisterOpensTheClassicForm() throws Exception {
		// the one-tap registration runs only in the special build; this build opens the form
		assertFalse(CommonUtil.isSpecialBuild());
		Activity form = FromStart.click(FromStart.next(FromStart.launch()), "btn_register");
		assertEquals(RegisterVerifyActivity.class, form.getClass());
		assertEquals("0", CommonUtil.getUserId(app));
		assertFalse(CommonUtil.isAutoRegister(app));
		assertEquals("", FromStart.serverLog("user/quickReg.do"));
	}

	@Test
	public void loginWithPhoneAndPassword() throws Exception {
		MainActivity main = FromStart.login("13910000051", "login51", "阿明");
		assertTrue(WelcomeActivity.autoLoggedIn);
		assertEquals("1", app.getSharedPreferences("user_info", 0).getString("auto", ""));
		assertEquals("13910000051", app.getSharedPreferences("user_info", 0).getString("phone", ""));
		assertEquals("阿明", CommonUtil.getNickName(main));
		// the server has the user online
		assertEquals("1", ApiClient2.fetchOnlineCount());
		assertTrue(FromStart.serverLog("user/apkAction.do").contains("pageName=" + LoginActivity.class.getName()));
	}

	@Test
	public void forgottenPasswordResetBySmsCode() throws Exception {
		register("13910000061", "oldpw61", "阿华");
		Activity account = resetPassword("13910000061", "newpw61");
		assertEquals("您的密码已重置，请使用新密码登陆", ShadowToast.getTextOfLatestToast());

		// the phone typed on the account screen is registered: the login opens with it, the new password works
		type(account, "edittext_mobilephone_input", "13910000061");
		Activity login = FromStart.click(account, "button_left");
		assertEquals("13910000061", text(login, "login_phone_input"));
		type(login, "login_password_input", "newpw61");
		assertEquals(MainActivity.class, FromStart.click(login, "login_submit_button").getClass());
		assertEquals("0003", new ApiClient2(app).loginWithProfile("13910000061", "", "oldpw61", "1", "", "", "").getErrorcode());
	}

	@Test
	public void classicRegistrationThenTheOfferAfterIt() throws Exception {
		Activity form = FromStart.click(FromStart.next(FromStart.launch()), "btn_register");
		type(form, "edittext_mobilephone_input", "13910000071");
		type(form, "edit_password", "mima71");
		type(form, "edit_newpassword_again", "mima71");
		Activity profile = FromStart.click(form, "button_status");
		assertEquals(RegisterActivity.class, profile.getClass());
		assertTrue(form.isFinishing());

		type(profile, "edit_register_password", "阿强");
		profile.findViewById(FromStart.id("root_layout")).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("男", text(profile, "text_hint"));
		Activity offer = FromStart.click(profile, "button_register");
		assertEquals(AfterRegisterActivity.class, offer.getClass());

		// job 8: a new user's service is 0, the consultation: it dials the hotline; the other button enters the app
		assertEquals("入网咨询", text(offer, "btn_success_ok"));
		offer.findViewById(FromStart.id("btn_success_ok")).performClick();
		Intent dial = FromStart.nextIntent(offer);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
		assertEquals(MainActivity.class, FromStart.click(offer, "btn_success_no").getClass());
		assertTrue(offer.isFinishing());

		app.getSharedPreferences("user_info", 0).edit().clear().commit();
		assertEquals("0000", new ApiClient2(app).loginWithProfile("13910000071", "", "mima71", "1", "", "", "").getErrorcode());
		assertEquals("阿强", CommonUtil.getNickName(app));
		assertEquals("1", CommonUtil.getSex(app));
	}

	@Test
	public void registrationWithTheSmsCodeReadAutomatically() throws Exception {
		register("13910000091", "oldpw91", "阿娟");
		final RegisterVerifyPhoneActivity account = (RegisterVerifyPhoneActivity) resetPassword("13910000091", "newpw91");
		sendCodeTo(account, "13910000092");

		sms.receive("【验证码】" + smsCode("13910000092") + "，十分钟内有效");
		Intent next = FromStart.nextIntent(account);
		assertEquals(RegisterCompleteActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13910000092", next.getStringExtra("phone"));
		assertEquals("Central City,24", next.getStringExtra("phoneArea"));
		assertTrue(account.isFinishing());
		await(new Condition() {
			public boolean holds() throws Exception {
				return FromStart.serverLog("user/updateReceiveRandomCodeTime.do").contains("userPhone=13910000092");
			}
		});
	}

	@Test
	public void codeTypedByHandAfterAResend() throws Exception {
		register("13910000101", "oldpw10", "阿丽");
		RegisterVerifyPhoneActivity account = (RegisterVerifyPhoneActivity) resetPassword("13910000101", "newpw10");
		sendCodeTo(account, "13910000102");

		// a message with another number is no code for this phone: the user confirms the phone and types the code
		sms.receive("您的快递 4711 已到");
		FromStart.idle();
		assertEquals("您填写的手机号为：13910000102", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "message1"));
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("button1")).performClick();
		Activity code = FromStart.next(account);
		assertEquals(RegisterRandomcodeActivity2.class, code.getClass());
		assertTrue(FromStart.texts(code).contains("短信验证码已发送至13910000102"));

		String first = smsCode("13910000102");
		code.findViewById(FromStart.id("button_resend")).performClick();
		awaitToast("验证码短信已发送，请注意查收");
		String resent = smsCode("13910000102");
		assertNotEquals(first, resent);
		type(code, "edittext_number", resent);
		code.findViewById(FromStart.id("button_left")).performClick();
		Intent next = FromStart.nextIntent(code);
		assertEquals(RegisterCompleteActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13910000102", next.getStringExtra("phone"));
		assertEquals("Central City,24", next.getStringExtra("phoneArea"));
		assertTrue(code.isFinishing());
	}

	// --- helpers ---

	/** A user the backend knows, not logged in on this device. */
	private void register(String phone, String password, String nickname) {
		new ApiClient2(app).registerAccount(phone, password, "1", nickname, "1", "", "", "", "24");
		app.getSharedPreferences("user_info", 0).edit().clear().commit();
	}

	/**
	 * Launcher → landing → Login → "forgot password" for the phone → send → the code of the SMS →
	 * the new password twice: returns the screen the reset opens.
	 */
	private Activity resetPassword(String phone, String newPassword) throws Exception {
		Activity login = FromStart.click(FromStart.next(FromStart.launch()), "btn_login");
		type(login, "login_phone_input", phone);
		login.findViewById(FromStart.id("login_forget_password")).performClick();
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("button1")).performClick();
		Activity verify = FromStart.next(login);
		assertEquals(PasswordVertifyActivity.class, verify.getClass());
		type(verify, "et_pwdverify", smsCode(phone));
		Activity edit = FromStart.click(verify, "btn_rightBtn");
		type(edit, "et_newpwd", newPassword);
		type(edit, "et2_newpwd", newPassword);
		return FromStart.click(edit, "btn_rightBtn");
	}

	/** Types the phone on the account screen and submits it; returns once the code is on its way and the countdown runs. */
	private static void sendCodeTo(final RegisterVerifyPhoneActivity account, String phone) throws Exception {
		type(account, "edittext_mobilephone_input", phone);
		assertEquals(View.VISIBLE, account.findViewById(FromStart.id("button_left")).getVisibility());
		account.findViewById(FromStart.id("button_left")).performClick();
		await(new Condition() {
			public boolean holds() {
				return account.verifyDialog != null && account.verifyDialog.isShowing() && account.countdownSeconds < 60;
			}
		});
	}

	private static String text(Activity activity, String id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	private static String text(View root, String id) {
		return ((TextView) root.findViewById(FromStart.id(id))).getText().toString();
	}

	private static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		FromStart.idle();
	}

	/** The last code the backend sent to the phone by SMS. */
	private static String smsCode(String phone) throws Exception {
		return FromStart.<Map<String, String>> server("codes").get(phone);
	}
}
