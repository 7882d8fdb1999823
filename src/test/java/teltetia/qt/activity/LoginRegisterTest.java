package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import backend.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.R;
import teltetia.qt.commond.AppState;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

/** Login, registration and SMS verification against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
	private Application context;

	@Before
	public void startServer() {
		ApiServer.start();
		context = RuntimeEnvironment.getApplication();
		shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
				Manifest.permission.READ_SMS);
		WelcomeActivity.autoLoggedIn = false;
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	private static void awaitToast(final String text) throws Exception {
		await(new Condition() {
			public boolean holds() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private static Intent awaitStarted(final android.app.Activity activity) throws Exception {
		await(new Condition() {
			public boolean holds() {
				return shadowOf(activity).peekNextStartedActivity() != null;
			}
		});
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void loginShowsTheServersRefusalThenOpensMainAndLogoutEndsIt() throws Exception {
		new ApiClient2(context).registerAccount("13700000021", "secret1", "1", "Ming", "1", "", "", "", "");
		context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().clear().commit();

		// the phone comes from the screen that found it registered
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent(context, LoginActivity.class).putExtra("phone", "13700000021")).setup().get();
		assertEquals("13700000021", ((EditText) login.findViewById(R.id.login_phone_input)).getText().toString());

		login.findViewById(R.id.login_submit_button).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

		// forgot password: a reset code goes only to a registered phone, then its entry opens
		type(login, R.id.login_phone_input, "13700000029");
		login.findViewById(R.id.login_forget_password).performClick();
		ShadowDialog.getLatestDialog().findViewById(0x7f070068).performClick();
		awaitToast("phone not registered");
		type(login, R.id.login_phone_input, "13700000021");
		login.findViewById(R.id.login_forget_password).performClick();
		ShadowDialog.getLatestDialog().findViewById(0x7f070068).performClick();
		Intent reset = awaitStarted(login);
		assertEquals(PasswordVertifyActivity.class.getName(), reset.getComponent().getClassName());
		assertEquals("13700000021", reset.getStringExtra("phonenumber"));

		type(login, R.id.login_password_input, "wrong1");
		login.findViewById(R.id.login_submit_button).performClick();
		awaitToast("wrong phone or password");
		assertEquals("0", CommonUtil.getUserId(context));
		assertFalse(WelcomeActivity.autoLoggedIn);

		type(login, R.id.login_password_input, "secret1");
		login.findViewById(R.id.login_submit_button).performClick();
		assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
		assertTrue(login.isFinishing());
		assertTrue(WelcomeActivity.autoLoggedIn);
		assertFalse("0".equals(CommonUtil.getUserId(context)));
		assertEquals("1", context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("auto", ""));

		// logging out from the settings ends the automatic login and returns to the landing screen
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.btnDialog).performClick();
		ShadowDialog.getLatestDialog().findViewById(0x7f070068).performClick();
		assertEquals(NoLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertEquals("0", context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("auto", ""));
		assertFalse(WelcomeActivity.autoLoggedIn);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void registrationRefusesBadInputThenCompletesAndTheBackendHoldsTheUser() throws Exception {
		RegisterVerifyActivity verify = Robolectric.buildActivity(RegisterVerifyActivity.class).setup().get();
		verify.findViewById(R.id.button_resend).performClick();
		assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
		type(verify, R.id.edittext_mobilephone_input, "13700000022");
		type(verify, R.id.edit_password, "12345");
		type(verify, R.id.edit_newpassword_again, "12345");
		verify.findViewById(R.id.button_resend).performClick();
		assertEquals("请输入六位以上的密码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(verify).getNextStartedActivity());

		type(verify, R.id.edit_password, "123456");
		type(verify, R.id.edit_newpassword_again, "123456");
		verify.findViewById(R.id.button_resend).performClick();
		Intent next = awaitStarted(verify);
		assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13700000022", next.getStringExtra("phone"));
		assertEquals("123456", next.getStringExtra("password"));

		// nickname (edit_register_password), sex and an empty lucky code
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
		type(register, R.id.edit_register_password, "阿明");
		register.pendingText = "1";
		register.findViewById(R.id.button_register).performClick();
		assertEquals(AfterRegisterActivity.class.getName(), awaitStarted(register).getComponent().getClassName());

		context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().clear().commit();
		assertEquals("0000", new ApiClient2(context).loginWithProfile("13700000022", "", "123456", "1", "", "", "").getErrorcode());
		assertEquals("阿明", CommonUtil.getNickName(context));
		assertEquals("1", CommonUtil.getSex(context));

		// the same phone again is refused by the server
		verify.findViewById(R.id.button_resend).performClick();
		awaitToast("此号码已注册");
	}

	@Test
	public void theSmsCodeIsReadAndOnlyTheAwaitedOneCompletesTheVerification() throws Exception {
		SmsStore sms = new SmsStore();
		sms.onCreate();
		ShadowContentResolver.registerProviderInternal("sms", sms);

		final RegisterVerifyPhoneActivity phone = Robolectric.buildActivity(RegisterVerifyPhoneActivity.class).setup().get();
		type(phone, R.id.edittext_mobilephone_input, "13700000023");
		phone.findViewById(R.id.button_left).performClick();
		await(new Condition() {
			public boolean holds() {
				return phone.countdownSeconds < 60;
			}
		});
		String code = AppState.value;
		assertEquals(6, code.length());

		// a received message with another code: the user is asked to confirm the number
		sms.receive("Your code is 000000");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("您填写的手机号为：13700000023",
				((TextView) ShadowDialog.getLatestDialog().findViewById(0x7f070200)).getText().toString());
		assertEquals(60, phone.countdownSeconds);
		assertNull(shadowOf(phone).getNextStartedActivity());

		// the awaited code moves on to the profile
		sms.receive("验证码" + code + "，请勿泄露");
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(phone).getNextStartedActivity();
		assertEquals(RegisterCompleteActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13700000023", next.getStringExtra("phone"));
		assertTrue(phone.isFinishing());
		assertEquals("", AppState.value);
	}

	/** The SMS content provider: one table whose "type" 1 is the inbox. */
	public static final class SmsStore extends ContentProvider {
		private SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			db = SQLiteDatabase.create(null);
			db.execSQL("create table sms (_id integer primary key, type text, date integer, body text)");
			return true;
		}

		void receive(String body) {
			ContentValues values = new ContentValues();
			values.put("type", "1");
			values.put("date", System.currentTimeMillis());
			values.put("body", body);
			insert(Uri.parse("content://sms/inbox"), values);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return db.query("sms", projection, selection, args, null, null, order);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			long id = db.insert("sms", null, values);
			RuntimeEnvironment.getApplication().getContentResolver().notifyChange(uri, null);
			return Uri.withAppendedPath(uri, String.valueOf(id));
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}
	}
}
