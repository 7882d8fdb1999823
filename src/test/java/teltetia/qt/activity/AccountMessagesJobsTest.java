package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;
import static teltetia.qt.activity.FromStart.awaitToast;
import static teltetia.qt.activity.FromStart.id;
import static teltetia.qt.activity.FromStart.type;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.ApiServer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.bean.AllMessageBean;
import teltetia.qt.bean.QunAllMessageBean;
import teltetia.qt.commond.AppState;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.service.PushNoficationService;

/** Jobs 11-19 (profile, nickname, password, logout, main shell, home list, inbox, public messages, friends) from the start. */
@RunWith(RobolectricTestRunner.class)
public class AccountMessagesJobsTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		ApiServer.start();
		// a new process (some tests open their screen directly, as the system would)
		FromStart.freshProcess();
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
				Manifest.permission.READ_SMS);
		MessageActivity.dataLoaded = false;
		CommMessageActivity.messagesCleared = false;
		CommMessageInfoActivity.isForeground = false;
		MyFutureActivity.hometownChanged = false;
		MyFutureActivity.pendingHometown = "";
		MyFutureActivity.pendingAddress = "";
	}

	@After
	public void tearDown() {
		ApiServer.stop();
	}

	// ---- helpers

	private static void awaitRows(final List<?> rows, final int count) throws Exception {
		await(new Condition() {
			public boolean holds() {
				return rows.size() >= count;
			}
		});
	}

	/** Registers a user with the backend (the app's own call) and gives its user id. */
	private String user(String phone, String password, String nickname) {
		new ApiClient2(app).registerAccount(phone, password, "1", nickname, "1", "", "", "", "24");
		return CommonUtil.getUserId(app);
	}

	/** Forgets the screens opened so far (Robolectric keeps one queue for the whole app). */
	private void drain() {
		while (shadowOf(app).getNextStartedActivity() != null)
			;
	}

	/** Waits for the home row "type:name" (a bare "type:" matches any name of the type). */
	private static void awaitRow(final MessageActivity home, final String row) throws Exception {
		await(new Condition() {
			public boolean holds() {
				for (QunAllMessageBean bean : home.groups)
					if ((bean.getType() + ":" + bean.getAll_name()).startsWith(row) && (row.endsWith(":")
							|| row.equals(bean.getType() + ":" + bean.getAll_name())))
						return true;
				return false;
			}
		});
	}

	private static String rowInfo(MessageActivity home, String type) {
		for (QunAllMessageBean bean : home.groups)
			if (type.equals(bean.getType()))
				return bean.getAll_info();
		return "";
	}

	/** Waits until a picker list has loaded its rows. */
	private static void awaitList(final ListView list) throws Exception {
		await(new Condition() {
			public boolean holds() {
				return list.getAdapter() != null && list.getAdapter().getCount() > 1;
			}
		});
	}

	/** Taps the list row at the position, as the user does. */
	private static void tapRow(ListView list, int position) {
		shadowOf(list).performItemClick(position);
	}

	/** Starts the background service the main shell asks for, as the system would. */
	private void runStartedService() {
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(PushNoficationService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(PushNoficationService.class, service).create().startCommand(0, 1);
	}

	private static int rowOfType(List<AllMessageBean> rows, String type) {
		for (int i = 0; i < rows.size(); i++)
			if (type.equals(rows.get(i).getType()))
				return i;
		throw new AssertionError("no inbox row of type " + type);
	}

	/** The inbox as a friend-request ("2") or public-message ("4") push's notification opens it. */
	private FriendDuihuaActivity inbox(MainActivity main, String pushType) throws Exception {
		final FriendDuihuaActivity inbox = FromStart.inboxFromPush(main, pushType);
		awaitRows(inbox.messages, 2);
		// its login check runs 1 s later on a timer: let it end within this test
		await(new Condition() {
			public boolean holds() {
				return inbox.autoLogin != null;
			}
		});
		Thread.sleep(300);
		return inbox;
	}

	// ---- jobs

	/** Job 11: the SMS code check hands over to the profile; nickname, sex and hometown through the pickers. */
	@Test
	public void completeProfileAtRegistration() throws Exception {
		TestDevice.Sms sms = TestDevice.sms();
		// the phone entry is opened only after a password reset: landing -> login -> forgot password
		user("13920000110", "pw1100", "阿旧");
		app.getSharedPreferences("user_info", 0).edit().clear().commit();
		app.getSharedPreferences("version", 0).edit().putString("fanTimes", "1").commit();
		Activity login = FromStart.click(FromStart.next(FromStart.launch()), "btn_login");
		type(login, "login_phone_input", "13920000110");
		login.findViewById(id("login_forget_password")).performClick();
		ShadowDialog.getLatestDialog().findViewById(0x7f070068).performClick();
		Activity code = FromStart.next(login);
		// the code of the SMS the server sends (asked again here, as the user would read it)
		type(code, "et_pwdverify", new JSONObject(ApiClient.getRandomCodeByType("13920000110", "1")).getString("randomCode"));
		Activity reset = FromStart.click(code, "btn_rightBtn");
		type(reset, "et_newpwd", "pw2222");
		type(reset, "et2_newpwd", "pw2222");
		final RegisterVerifyPhoneActivity verify = (RegisterVerifyPhoneActivity) FromStart.click(reset, "btn_rightBtn");
		type(verify, "edittext_mobilephone_input", "13920000111");
		verify.findViewById(id("button_left")).performClick();
		await(new Condition() {
			public boolean holds() {
				return verify.countdownSeconds < 60;
			}
		});
		sms.receive("验证码" + AppState.value + "，请勿泄露");
		Intent toProfile = FromStart.nextIntent(verify);
		ActivityController<RegisterCompleteActivity> controller = Robolectric.buildActivity(RegisterCompleteActivity.class,
				toProfile).setup();
		RegisterCompleteActivity profile = controller.get();

		type(profile, "edit_name", "阿芳");
		((RadioButton) profile.findViewById(id("gender_female"))).performClick();
		// the region data is loaded first (empty local DB), then city -> area -> town
		profile.findViewById(id("row_location")).performClick();
		Activity city = FromStart.next(profile);
		controller.pause().stop();
		ListView cities = (ListView) city.findViewById(id("lv_area_list"));
		awaitList(cities);
		tapRow(cities, 0);
		Activity area = FromStart.next(city);
		ListView areas = (ListView) area.findViewById(id("lv_area_list"));
		awaitList(areas);
		tapRow(areas, 0);
		Activity towns = FromStart.next(area);
		ListView townList = (ListView) towns.findViewById(id("list"));
		awaitList(townList);
		tapRow(townList, 1);
		Intent back = FromStart.nextIntent(towns);
		assertEquals(RegisterCompleteActivity.class.getName(), back.getComponent().getClassName());
		String town = MyFutureActivity.pendingHometown;
		controller.newIntent(back).restart().start().resume();
		assertEquals(MyFutureActivity.pendingHometown, profile.locationText.getText().toString());
		assertEquals(3, profile.locationText.getText().toString().split("-").length);

		profile.findViewById(id("button_left")).performClick();
		assertEquals(MainActivity.class.getName(), FromStart.nextIntent(profile).getComponent().getClassName());
		assertTrue(WelcomeActivity.autoLoggedIn);
		assertEquals("13920000111", app.getSharedPreferences("user_info", 0).getString("phone", ""));
		// the server holds the user: the initial password is the phone's last 6 digits
		String userId = CommonUtil.getUserId(app);
		app.getSharedPreferences("user_info", 0).edit().clear().commit();
		assertEquals("0000", new ApiClient2(app).loginWithProfile("13920000111", "", "000111", "1", "", "", "").getErrorcode());
		assertEquals("阿芳", CommonUtil.getNickName(app));
		assertEquals("0", CommonUtil.getSex(app));
		assertEquals(town, new ApiClient2(app).fetchTownsmanAt(userId, 0).getHometown());
	}

	/** Job 12: the nickname screen after joining a group (no screen of the code starts it). */
	@Test
	public void chooseNicknameAfterJoiningGroup() throws Exception {
		Intent intent = new Intent(app, RegisterNickNameActivity.class).putExtra("phone", "13920000121")
				.putExtra("psd", "pw1212").putExtra("sex", "0").putExtra("groupid", "24");
		Activity nick = FromStart.show(intent, null);
		assertTrue(FromStart.texts(nick).toString().contains("恭喜你加入"));
		type(nick, "edit_name", "小梅");
		nick.findViewById(id("button_left")).performClick();
		assertEquals(MainActivity.class.getName(), FromStart.nextIntent(nick).getComponent().getClassName());
		assertTrue(WelcomeActivity.autoLoggedIn);
		assertEquals("13920000121", app.getSharedPreferences("user_info", 0).getString("phone", ""));
		app.getSharedPreferences("user_info", 0).edit().clear().commit();
		assertEquals("0000", new ApiClient2(app).loginWithProfile("13920000121", "", "pw1212", "1", "", "", "").getErrorcode());
		assertEquals("小梅", CommonUtil.getNickName(app));
		assertEquals("0", CommonUtil.getSex(app));
	}

	/** Job 13: settings -> change password; the server then takes only the new one. */
	@Test
	public void changePassword() throws Exception {
		MainActivity main = FromStart.login("13920000131", "old123", "阿强");
		Activity settings = FromStart.tab(main, 4);
		Activity change = FromStart.click(settings, "btnChangePassword");
		type(change, "oldPassword", "old123");
		type(change, "newPassword", "new456");
		type(change, "repeatPassword", "new456");
		change.findViewById(id("button_confirm")).performClick();
		awaitToast("修改密码成功");
		assertTrue(change.isFinishing());
		assertFalse(CommonUtil.isAutoRegister(app));
		assertEquals("0003", new ApiClient2(app).loginWithProfile("13920000131", "", "old123", "1", "", "", "").getErrorcode());
		assertEquals("0000", new ApiClient2(app).loginWithProfile("13920000131", "", "new456", "1", "", "", "").getErrorcode());
	}

	/** Job 14: logging out from the settings, and the forced exit a push message orders. */
	@Test
	public void logoutAndForcedExit() throws Exception {
		MainActivity main = FromStart.login("13920000141", "pw1414", "阿亮");
		Activity settings = FromStart.tab(main, 4);
		settings.findViewById(id("btnDialog")).performClick();
		ShadowDialog.getLatestDialog().findViewById(0x7f070068).performClick();
		assertEquals(NoLoginActivity.class.getName(), FromStart.nextIntent(settings).getComponent().getClassName());
		assertEquals("0", app.getSharedPreferences("user_info", 0).getString("auto", ""));
		assertTrue(settings.isFinishing());
		assertEquals(NoLoginActivity.class.getName(), FromStart.nextIntent(FromStart.launch()).getComponent().getClassName());

		// logged in again, the account is used on another phone: the push tells this one to leave
		drain();
		main = FromStart.login("13920000141", "pw1414", "阿亮");
		TestDevice.push("10", "860000000000001", "13920000141", "{}");
		assertEquals(NoLoginActivity.class.getName(), FromStart.nextIntent(main).getComponent().getClassName());
		assertTrue(main.isFinishing());
		assertFalse(WelcomeActivity.autoLoggedIn);
		assertEquals("0", CommonUtil.getUserId(app));
		assertEquals(app.getString(teltetia.qt.R.string.start_force_exit), ShadowToast.getTextOfLatestToast());
	}

	/** Job 15: the tabs, the job badge the background sync sets and the exit dialog. */
	@Test
	public void mainTabShell() throws Exception {
		MainActivity main = FromStart.login("13920000151", "pw1515", "阿成");
		assertEquals(MessageActivity.class, FromStart.tab(main, 0).getClass());
		assertEquals(FellowsActivityMain.class, FromStart.tab(main, 1).getClass());
		assertEquals(JobActivity.class, FromStart.tab(main, 2).getClass());
		assertEquals(FriendActivity.class, FromStart.tab(main, 3).getClass());
		assertEquals(SettingActivity.class, FromStart.tab(main, 4).getClass());
		assertEquals(View.GONE, main.badges[MainActivity.TAB_JOB].getVisibility());

		// the notice service the shell starts finds the new jobs and the badge shows their count
		runStartedService();
		final TextView jobBadge = main.badges[MainActivity.TAB_JOB];
		await(new Condition() {
			public boolean holds() {
				return jobBadge.getVisibility() == View.VISIBLE;
			}
		});
		assertTrue(Integer.parseInt(jobBadge.getText().toString()) >= 2);
		final MessageActivity home = (MessageActivity) FromStart.tab(main, 0);
		awaitRow(home, "3:每日精选");
		awaitRow(home, "4:");

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(FromStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要退出吗?"));
	}

	/** Job 16: pushed friend chats and group talk, daily picks and fiction reach the home list; each row opens its screen. */
	@Test
	public void homeMessageList() throws Exception {
		String[] hua = { user("13920000162", "pw1616", "阿华"), app.getSharedPreferences("user_info", 0).getString("sign", "") };
		String[] lan = { user("13920000163", "pw1616", "阿兰"), app.getSharedPreferences("user_info", 0).getString("sign", "") };
		MainActivity main = FromStart.login("13920000161", "pw1616", "阿红");
		String me = CommonUtil.getUserId(app);
		final MessageActivity home = (MessageActivity) FromStart.tab(main, 0);

		// two townsmen write (their own app's call), each push brings the talk
		ApiClient.sendTalking(hua[0], me, URLEncoder.encode("你好老乡", "UTF-8"), "", "0", hua[1], "");
		TestDevice.push("3", "", "", "{\"sendno\":\"1\"}");
		awaitRow(home, "1:阿华");
		ApiClient.sendTalking(lan[0], me, URLEncoder.encode("周末一起吃饭", "UTF-8"), "", "0", lan[1], "");
		TestDevice.push("3", "", "", "{\"sendno\":\"2\"}");
		awaitRow(home, "1:阿兰");
		ApiClient.sendGroupTalking(hua[0], CommonUtil.getPrefixedGroupId(app), URLEncoder.encode("大家好", "UTF-8"), "", "0",
				hua[1], "");
		TestDevice.push("9", "", "", "{\"sendno\":\"3\"}");
		awaitRow(home, "0:" + CommonUtil.getGroupName(app));
		// the shell's message badge counts the unread talks
		final TextView badge = main.badges[MainActivity.TAB_MESSAGE];
		await(new Condition() {
			public boolean holds() {
				return badge.getVisibility() == View.VISIBLE;
			}
		});
		assertTrue(Integer.parseInt(badge.getText().toString()) >= 2);
		// the notice service the shell started brings the daily picks and the fiction
		runStartedService();
		awaitRow(home, "3:每日精选");
		awaitRow(home, "4:");
		final TextView jobs = main.badges[MainActivity.TAB_JOB];
		await(new Condition() {
			public boolean holds() {
				return jobs.getVisibility() == View.VISIBLE;
			}
		});
		assertTrue(rowInfo(home, "0"), rowInfo(home, "0").contains("大家好"));

		drain();
		ListView list = (ListView) home.findViewById(id("content_list"));
		for (int i = 0; i < home.groups.size(); i++) {
			String type = home.groups.get(i).getType();
			tapRow(list, i);
			Intent opened = FromStart.nextIntent(home);
			String screen = opened.getComponent().getClassName();
			if ("1".equals(type))
				assertEquals(TalkTureActivity.class.getName(), screen);
			else if ("0".equals(type))
				assertEquals(GroupTalkTureActivity.class.getName(), screen);
			else {
				assertEquals(TodayHeadActivity.class.getName(), screen);
				assertEquals(type, opened.getStringExtra("maintype"));
			}
		}
	}

	/** Job 17: a public-message push's notification opens the inbox, which opens the public messages; its rows open their lists. */
	@Test
	public void notificationInbox() throws Exception {
		MainActivity main = FromStart.login("13920000171", "pw1717", "阿东");
		FriendDuihuaActivity inbox = inbox(main, "4");
		assertEquals(CommMessageActivity.class.getName(), FromStart.nextIntent(inbox).getComponent().getClassName());
		List<String> texts = FromStart.texts(inbox);
		assertTrue(texts.toString(), texts.contains("公共消息") && texts.contains("招工信息"));
		ListView list = (ListView) inbox.refreshList.e();

		tapRow(list, rowOfType(inbox.messages, "3"));
		assertEquals(CommJobActivity.class.getName(), FromStart.nextIntent(inbox).getComponent().getClassName());
		tapRow(list, rowOfType(inbox.messages, "1"));
		assertEquals(CommMessageActivity.class.getName(), FromStart.nextIntent(inbox).getComponent().getClassName());
		// Back returns to the main shell
		inbox.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MainActivity.class.getName(), FromStart.nextIntent(inbox).getComponent().getClassName());
		assertTrue(inbox.isFinishing());
	}

	/** Job 18: public messages: read one, delete it, then clear the rest. */
	@Test
	public void publicMessages() throws Exception {
		MainActivity main = FromStart.login("13920000181", "pw1818", "阿丽");
		FriendDuihuaActivity inbox = inbox(main, "4");
		ActivityController<CommMessageActivity> controller = Robolectric.buildActivity(CommMessageActivity.class,
				FromStart.nextIntent(inbox)).setup();
		final CommMessageActivity comm = controller.get();
		awaitRows(comm.messages, 2);
		assertTrue(FromStart.texts(comm).containsAll(Arrays.asList("Notice One", "Notice Two")));

		String title = comm.messages.get(0).getMessageName();
		tapRow((ListView) comm.findViewById(id("content_list")), 0);
		Activity info = FromStart.next(comm);
		assertTrue(FromStart.texts(info).contains(title));
		controller.pause();
		info.findViewById(id("btn_title_right")).performClick();
		assertTrue(info.isFinishing());
		controller.resume();
		await(new Condition() {
			public boolean holds() {
				return comm.messages.size() == 1;
			}
		});
		assertFalse(title.equals(comm.messages.get(0).getMessageName()));

		comm.findViewById(id("btn_title_right")).performClick();
		ShadowDialog.getLatestDialog().findViewById(id("confirmDialogBtn")).performClick();
		assertTrue(comm.messages.isEmpty());
		assertTrue(CommMessageActivity.messagesCleared);
		assertTrue(CommonCTQT.loadCommMessages(app).isEmpty());
	}

	/** Job 19: two townsmen asked to be friends; a friend-request push's notification leads to the list, which adds one. */
	@Test
	public void friendRecommendations() throws Exception {
		String me = user("13920000191", "pw1919", "阿文");
		user("13920000192", "pw1919", "阿武");
		new ApiClient2(app).requestFriendship(me, "我是你老乡");
		user("13920000193", "pw1919", "阿全");
		new ApiClient2(app).requestFriendship(me, "一起找工作");

		MainActivity main = FromStart.login("13920000191", "pw1919", "阿文");
		FriendDuihuaActivity inbox = inbox(main, "2");
		final CommondFriendActivity friends = (CommondFriendActivity) FromStart.next(inbox);
		awaitRows(friends.friends, 2);
		List<String> texts = FromStart.texts(friends);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("阿武", "阿全", "我是你老乡")));

		ListView list = (ListView) friends.findViewById(id("content_list"));
		int row = "阿武".equals(friends.friends.get(0).getNickname()) ? 0 : 1;
		list.getAdapter().getView(row, null, list).findViewById(id("action")).performClick();
		awaitToast("已添加");
		assertEquals("1", friends.friends.get(row).getRelation());
		assertEquals("1", new ApiClient2(app).fetchTownsmanAt(friends.friends.get(row).getUserId(), 0).getRelation());
	}

	// ---- error paths

	/** The news went to my other phone: the inbox shows none, and a pull to refresh that brings none still ends. */
	@Test
	public void aPullThatBringsNothingEnds() throws Exception {
		MainActivity main = FromStart.login("13920000175", "pw1717", "阿南");
		android.content.SharedPreferences me = app.getSharedPreferences("user_info", 0);
		ApiClient.getNewsList(me.getString("userId", ""), me.getString("sign", ""));
		final FriendDuihuaActivity inbox = FromStart.inboxFromPush(main, "4");
		awaitToast("没有信息");
		assertTrue(inbox.messages.isEmpty());
		inbox.refreshList.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y : new int[] { 40, 500, 1000 })
			inbox.refreshList.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 50, y, 0));
		inbox.refreshList.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 50, 1000, 0));
		assertTrue(inbox.loaded);
		await(new Condition() {
			public boolean holds() {
				return !inbox.loaded;
			}
		});
	}

	/** Profile and nickname: empty fields are refused on the screen, a registered phone by the server. */
	@Test
	public void registrationMistakesGetTheCodesAnswer() throws Exception {
		user("13920000112", "pw1111", "阿旧");
		app.getSharedPreferences("user_info", 0).edit().clear().commit();
		ActivityController<RegisterCompleteActivity> controller = Robolectric.buildActivity(RegisterCompleteActivity.class,
				new Intent(app, RegisterCompleteActivity.class).putExtra("phone", "13920000112")).setup();
		RegisterCompleteActivity profile = controller.get();
		profile.findViewById(id("button_left")).performClick();
		assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
		type(profile, "edit_name", "阿新");
		profile.findViewById(id("button_left")).performClick();
		assertEquals("请选择老家", ShadowToast.getTextOfLatestToast());
		// as the town picker leaves it
		MyFutureActivity.pendingHometown = "Central City-North District-North Town One";
		MyFutureActivity.pendingAddress = "240101";
		MyFutureActivity.hometownChanged = true;
		controller.pause().resume();
		profile.findViewById(id("button_left")).performClick();
		awaitToast("该手机已经注册过");
		assertNull(shadowOf(profile).getNextStartedActivity());

		Activity nick = FromStart.show(new Intent(app, RegisterNickNameActivity.class).putExtra("phone", "13920000112")
				.putExtra("psd", "pw1212").putExtra("sex", "1").putExtra("groupid", "24"), null);
		nick.findViewById(id("button_left")).performClick();
		assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
		type(nick, "edit_name", "阿新");
		nick.findViewById(id("button_left")).performClick();
		awaitToast("phone already registered");
		assertNull(shadowOf(nick).getNextStartedActivity());
	}

	/** Settings: a logout the user cancels; short, mismatched and wrong old passwords get the screen's or the server's answer. */
	@Test
	public void settingsMistakesGetTheCodesAnswer() throws Exception {
		user("13920000132", "old123", "阿改");
		app.getSharedPreferences("user_info", 0).edit().putString("auto", "1").commit();
		Activity settings = FromStart.show(new Intent(app, SettingActivity.class), null);
		drain();
		settings.findViewById(id("btnDialog")).performClick();
		ShadowDialog.getLatestDialog().findViewById(0x7f070203).performClick();
		assertNull(shadowOf(settings).getNextStartedActivity());
		assertEquals("1", app.getSharedPreferences("user_info", 0).getString("auto", ""));
		assertEquals(MainActivity.class.getName(), FromStart.nextIntent(FromStart.launch()).getComponent().getClassName());

		Activity change = FromStart.show(new Intent(app, ChangePasswordActivity.class), null);
		type(change, "oldPassword", "old123");
		type(change, "newPassword", "new45");
		type(change, "repeatPassword", "new45");
		change.findViewById(id("button_confirm")).performClick();
		assertEquals("重设密码不能为空且长度要大于等于6位", ShadowToast.getTextOfLatestToast());
		type(change, "newPassword", "new456");
		type(change, "repeatPassword", "new457");
		change.findViewById(id("button_confirm")).performClick();
		assertEquals("重设密码两次输入不一致", ShadowToast.getTextOfLatestToast());
		type(change, "oldPassword", "wrong1");
		type(change, "repeatPassword", "new456");
		change.findViewById(id("button_confirm")).performClick();
		awaitToast("wrong password");
		assertFalse(change.isFinishing());
	}

	/** A friend-request or public-message push whose category is off raises no notification. */
	@Test
	public void pushOfACategoryOffRaisesNoNotification() throws Exception {
		user("13920000172", "pw1717", "阿静");
		TestDevice.noticeSound();
		TestDevice.push("2", "您有新的消息", "老乡群", "{}");
		TestDevice.push("4", "您有新的消息", "老乡群", "{}");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
	}

	/** A friend list with nothing to show, and a clear of the public messages the user ignores. */
	@Test
	public void emptyListAndIgnoredClear() throws Exception {
		user("13920000182", "pw1818", "阿留");
		FromStart.show(new Intent(app, CommondFriendActivity.class), null);
		awaitToast("没有好友推荐记录");

		new ApiClient2(app).syncAllMessages();
		final CommMessageActivity comm = (CommMessageActivity) FromStart.show(new Intent(app, CommMessageActivity.class), null);
		awaitRows(comm.messages, 2);
		comm.findViewById(id("btn_title_right")).performClick();
		ShadowDialog.getLatestDialog().findViewById(id("cancelDialogBtn")).performClick();
		assertEquals(2, comm.messages.size());
		assertFalse(CommMessageActivity.messagesCleared);
	}
}
