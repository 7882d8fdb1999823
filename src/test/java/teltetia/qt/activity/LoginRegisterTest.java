package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.R;
import teltetia.qt.commond.AppState;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

/**
 * The mistakes the login, password reset and registration screens check, each answered by the
 * code's own toast (the jobs themselves run from the launcher in StartLoginJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
	private Application context;

	@Before
	public void startServer() {
		ApiServer.start();
		context = RuntimeEnvironment.getApplication();
		shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
		FromStart.freshProcess();
		AppState.value = "";
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	private <T extends Activity> T show(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent.setClass(context, type)).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void awaitToast(final String text) throws Exception {
		await(new Await.Condition() {
			public boolean holds() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private void register(String phone, String password) {
		new ApiClient2(context).registerAccount(phone, password, "1", "Ming", "1", "", "", "", "");
		context.getSharedPreferences("user_info", 0).edit().clear().commit();
	}

	@Test
	public void loginAndPasswordResetAnswerTheUsersMistakes() throws Exception {
		register("13910000201", "secret1");
		// the phone comes from the screen that found it registered
		LoginActivity login = show(LoginActivity.class, new Intent().putExtra("phone", "13910000201"));
		assertEquals("13910000201", ((EditText) login.findViewById(R.id.login_phone_input)).getText().toString());
		click(login, R.id.login_submit_button);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.login_password_input, "wrong1");
		click(login, R.id.login_submit_button);
		awaitToast("wrong phone or password");
		assertEquals("0", CommonUtil.getUserId(context));
		assertFalse(WelcomeActivity.autoLoggedIn);

		// a reset code goes only to a well-formed, registered phone
		type(login, R.id.login_phone_input, "1391000020");
		click(login, R.id.login_forget_password);
		assertEquals("请先输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.login_phone_input, "13910000209");
		click(login, R.id.login_forget_password);
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		awaitToast("phone not registered");
		assertNull(shadowOf(login).getNextStartedActivity());

		// a code the server refuses, then a new password too short and one typed differently
		new ApiClient2(context).sendRegistrationCode("13910000201", "1");
		PasswordVertifyActivity verify = show(PasswordVertifyActivity.class, new Intent().putExtra("phonenumber", "13910000201"));
		type(verify, R.id.et_pwdverify, "000000");
		click(verify, R.id.btn_rightBtn);
		awaitToast("密码重置验证码错误，请重新输入");
		assertNull(shadowOf(verify).getNextStartedActivity());
		PasswordEditActivity edit = show(PasswordEditActivity.class, new Intent().putExtra("phone", "13910000201"));
		type(edit, R.id.et_newpwd, "12345");
		type(edit, R.id.et2_newpwd, "12345");
		click(edit, R.id.btn_rightBtn);
		assertEquals("请输入六位以上的密码", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.et_newpwd, "123456");
		type(edit, R.id.et2_newpwd, "123465");
		click(edit, R.id.btn_rightBtn);
		assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
		assertEquals("0000", new ApiClient2(context).loginWithProfile("13910000201", "", "secret1", "1", "", "", "").getErrorcode());
	}

	@Test
	public void registrationAnswersTheUsersMistakes() throws Exception {
		RegisterVerifyActivity verify = show(RegisterVerifyActivity.class, new Intent());
		click(verify, R.id.button_status);
		assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
		type(verify, R.id.edittext_mobilephone_input, "13910000202");
		type(verify, R.id.edit_password, "12345");
		type(verify, R.id.edit_newpassword_again, "12345");
		click(verify, R.id.button_status);
		assertEquals("请输入六位以上的密码", ShadowToast.getTextOfLatestToast());
		type(verify, R.id.edit_password, "123456");
		click(verify, R.id.button_status);
		assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(verify).getNextStartedActivity());
		// a phone the server knows already
		register("13910000202", "123456");
		type(verify, R.id.edit_newpassword_again, "123456");
		click(verify, R.id.button_status);
		awaitToast("此号码已注册");
		assertNull(shadowOf(verify).getNextStartedActivity());

		// the profile: a one-letter nickname, no sex chosen, a lucky code of three digits
		RegisterActivity profile = show(RegisterActivity.class,
				new Intent().putExtra("phone", "13910000203").putExtra("password", "123456"));
		type(profile, R.id.edit_register_password, "明");
		click(profile, R.id.button_register);
		assertEquals("请输入两位以上的昵称", ShadowToast.getTextOfLatestToast());
		type(profile, R.id.edit_register_password, "阿明");
		click(profile, R.id.button_register);
		assertEquals("请选择您的性别", ShadowToast.getTextOfLatestToast());
		profile.pendingText = "0";
		type(profile, R.id.edit_nickname, "123");
		click(profile, R.id.button_register);
		assertEquals("请确认幸运码为空或为4位数字", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(profile).getNextStartedActivity());
	}

	@Test
	public void smsVerificationAnswersTheUsersMistakes() throws Exception {
		RegisterVerifyPhoneActivity phone = show(RegisterVerifyPhoneActivity.class, new Intent());
		type(phone, R.id.edittext_mobilephone_input, "12345678901");
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, phone.findViewById(R.id.button_left).getVisibility());

		// no code awaited: an empty entry proves nothing
		AppState.value = "";
		RegisterRandomcodeActivity2 code = show(RegisterRandomcodeActivity2.class,
				new Intent().putExtra("phonenumber", "13910000204"));
		click(code, R.id.button_left);
		assertEquals("验证码错误!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(code).getNextStartedActivity());
		// a typed code other than the one sent
		AppState.value = new ApiClient2(context).sendRegistrationCode("13910000204", "").getRandomCode();
		type(code, R.id.edittext_number, "000000");
		click(code, R.id.button_left);
		assertEquals("验证码错误!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(code).getNextStartedActivity());
		// a resend for a phone registered meanwhile leads to the login with it
		register("13910000204", "123456");
		click(code, R.id.button_resend);
		Intent login = FromStart.nextIntent(code);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("13910000204", login.getStringExtra("phone"));
	}
}
