package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;
import static teltetia.qt.activity.FromStart.awaitToast;
import static teltetia.qt.activity.FromStart.type;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.ApiServer;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.bean.AreaBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.net.ApiClient;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.service.PushNoficationService;
import teltetia.qt.view.UpdateVesrion;

/** Settings, help and pickers (jobs 68-75) and the background jobs (76-82), each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBackgroundJobsTest {
	private static final String PASSWORD = "000001";

	@Before
	public void startServer() throws Exception {
		ApiServer.start();
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	// ---- helpers ----

	private static SharedPreferences userInfo() {
		return FromStart.app().getSharedPreferences("user_info", 0);
	}

	/** The "more" tab, with the screens opened before it (login) taken off the started list. */
	private static Activity settings(MainActivity main) {
		Activity settings = FromStart.tab(main, 4);
		while (shadowOf(settings).getNextStartedActivity() != null)
			;
		return settings;
	}

	private static String opened(Activity activity, String id) throws InterruptedException {
		activity.findViewById(FromStart.id(id)).performClick();
		return FromStart.nextIntent(activity).getComponent().getClassName();
	}

	private static void pick(ListView list, int row) {
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
	}

	private static void clickText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			root.performClick();
			return;
		}
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				clickText(((ViewGroup) root).getChildAt(i), text);
	}

	private static NotificationManager notifications() {
		return (NotificationManager) FromStart.app().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Sends a chat as another user, to a user or (groupTag) a group, as his phone would; the app's session stays. */
	private static void sendAs(String phone, String nickname, String to, String text, boolean group) throws Exception {
		String myId = userInfo().getString("userId", ""), mySign = userInfo().getString("sign", "");
		new ApiClient2(FromStart.app()).registerAccount(phone, PASSWORD, "0", nickname, "1", "", "", "", "24");
		String id = userInfo().getString("userId", ""), sign = userInfo().getString("sign", "");
		String content = URLEncoder.encode(text, "UTF-8");
		String answer = group ? ApiClient.sendGroupTalking(id, to, content, "", "0", sign, "")
				: ApiClient.sendTalking(id, to, content, "", "0", sign, "");
		assertTrue(answer, answer.contains("\"0000\""));
		userInfo().edit().putString("userId", myId).putString("sign", mySign).commit();
	}

	// ---- H. settings, help and pickers ----

	@Test
	public void settingsHub() throws Exception {
		MainActivity main = FromStart.login("13980000001", PASSWORD, "老乡 小周");
		Activity settings = settings(main);
		assertTrue(FromStart.texts(settings).containsAll(java.util.Arrays.asList("更多", "1.0")));
		assertEquals(JobsFavActivity.class.getName(), opened(settings, "btnFavorites"));
		assertEquals(JifenActivity.class.getName(), opened(settings, "btnJifen"));
		assertEquals(MyFutureActivity.class.getName(), opened(settings, "btnMyFuture"));
		assertEquals(MemberActivity.class.getName(), opened(settings, "btnStardom"));
		assertEquals(WCMallActivity.class.getName(), opened(settings, "btnWcMall"));
		assertEquals(ChangePasswordActivity.class.getName(), opened(settings, "btnChangePassword"));
		assertEquals(PhoneRechargeActivity.class.getName(), opened(settings, "btnLogout"));

		// logout: asked first, then automatic login ends, the screen closes and the landing opens
		settings.findViewById(FromStart.id("btnDialog")).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(FromStart.texts(ask.getWindow().getDecorView()).contains("确定要退出当前账号吗？"));
		clickText(ask.getWindow().getDecorView(), "退出");
		assertEquals(NoLoginActivity.class.getName(), FromStart.nextIntent(settings).getComponent().getClassName());
		assertEquals("0", userInfo().getString("auto", ""));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void checkForANewVersionAndUpdate() throws Exception {
		MainActivity main = FromStart.login("13980000002", PASSWORD, "老乡 小吴");
		Activity settings = settings(main);
		// the backend offers 1.0, older installs get the update screen
		shadowOf(FromStart.app().getPackageManager()).getInternalMutablePackageInfo(FromStart.app().getPackageName()).versionName = "0.9";
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		settings.findViewById(FromStart.id("btnLaunchTask")).performClick();
		Intent update = FromStart.nextIntent(settings);
		assertEquals(UpdateVesrion.class.getName(), update.getComponent().getClassName());
		final UpdateVesrion screen = (UpdateVesrion) FromStart.show(update, null);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("有新版本啦", ((TextView) offer.findViewById(FromStart.id("title"))).getText().toString());
		// "马上升级": the package comes down from the backend, then the installer is offered it
		offer.findViewById(FromStart.id("button1")).performClick();
		await(new Condition() {
			public boolean holds() {
				Dialog d = ShadowDialog.getLatestDialog();
				return d != null && FromStart.texts(d.getWindow().getDecorView()).contains("是否覆盖安装老乡群");
			}
		});
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "安装");
		Intent installer = FromStart.nextIntent(screen);
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aboutHelpIntroAndCustomerService() throws Exception {
		MainActivity main = FromStart.login("13980000003", PASSWORD, "老乡 小郑");
		Activity help = FromStart.click(settings(main), "btn_jobs_settings_help");
		assertEquals(MyHelpActivity.class, help.getClass());
		// the product intro: five pages
		Activity intro = FromStart.click(help, "qt_item_layout");
		assertEquals(5, ((android.support.v4.view.ViewPager) intro.findViewById(FromStart.id("viewpager"))).getAdapter().getCount());
		// the guide in help mode
		Intent guide = FromStart.nextIntent(clickOnly(help, "share_to_friend_item_layout"));
		assertEquals(FristFanActivity.class.getName(), guide.getComponent().getClassName());
		assertTrue(guide.getBooleanExtra("help", false));
		// about: the version, the help guide and the customer service line
		Activity about = FromStart.click(help, "about_item_layout");
		assertTrue(FromStart.texts(about).contains("版本：1.0"));
		about.findViewById(FromStart.id("btn_activity")).performClick();
		Intent call = FromStart.nextIntent(about);
		assertTrue(call.getData().toString(), call.getData().toString().contains("4000000000"));
	}

	private static Activity clickOnly(Activity activity, String id) {
		activity.findViewById(FromStart.id(id)).performClick();
		return activity;
	}

	@Test
	public void sendFeedback() throws Exception {
		MainActivity main = FromStart.login("13980000004", PASSWORD, "老乡 小王");
		Activity help = FromStart.click(settings(main), "btn_jobs_settings_help");
		Activity feedback = FromStart.click(help, "feedback_item_layout");
		type(feedback, "feedback_content", "希望 能按区县筛选招工信息");
		type(feedback, "feedback_contact", "王先生");
		type(feedback, "feedback_phone", "13980000004");
		type(feedback, "feedback_email", "wang@example.com");
		feedback.findViewById(FromStart.id("feedback_submit")).performClick();
		awaitToast("提交成功");
		assertTrue(feedback.isFinishing());
		List<Map<String, String>> sent = FromStart.server("feedback");
		assertEquals(1, sent.size());
		assertEquals("希望 能按区县筛选招工信息", sent.get(0).get("content"));
		assertEquals("wang@example.com", sent.get(0).get("email"));
	}

	@Test
	public void notificationPreferences() throws Exception {
		MainActivity main = FromStart.login("13980000005", PASSWORD, "老乡 小冯");
		Activity settings = settings(main);
		SharedPreferences prefs = FromStart.app().getSharedPreferences("information", Context.MODE_PRIVATE);
		// categories: jobs and favourites on, saved
		ChooseInformationActivity info = (ChooseInformationActivity) FromStart.click(settings, "btn_jobs_settings_information");
		info.findViewById(FromStart.id("jobs_layout")).performClick();
		info.findViewById(FromStart.id("fav_layout")).performClick();
		info.findViewById(FromStart.id("btn_title_right")).performClick();
		assertTrue(info.isFinishing());
		assertEquals("1", prefs.getString("isJobs", ""));
		assertEquals("1", prefs.getString("isFav", ""));
		assertFalse("1".equals(prefs.getString("isStatus", "")));
		// sound, vibration and quiet hours 22-7: saved, and the notice service restarts
		WarningActivity warning = (WarningActivity) FromStart.click(settings, "btn_jobs_settings_warning");
		while (shadowOf(FromStart.app()).getNextStartedService() != null)
			;
		warning.findViewById(FromStart.id("wcreading_set_mp3_select")).performClick();
		warning.findViewById(FromStart.id("wcreading_set_shake_select")).performClick();
		warning.findViewById(FromStart.id("wcreading_set_silence_select")).performClick();
		warning.beginPicker.setCurrentHour(22);
		warning.goPicker.setCurrentHour(7);
		warning.findViewById(FromStart.id("list_btn_right")).performClick();
		assertEquals("1", prefs.getString("isMp3", ""));
		assertEquals("1", prefs.getString("isShake", ""));
		assertEquals("1", prefs.getString("isNoVoice", ""));
		assertEquals(22, prefs.getInt("timeBeginHours", -1));
		assertEquals(7, prefs.getInt("timeGoHours", -1));
		assertEquals(PushNoficationService.class.getName(),
				shadowOf(FromStart.app()).getNextStartedService().getComponent().getClassName());
		// shown again as saved
		WarningActivity shown = (WarningActivity) FromStart.click(settings, "btn_jobs_settings_warning");
		assertTrue(shown.shakeCheck.isChecked() && shown.noVoiceCheck.isChecked());
		assertEquals(22, (int) shown.beginPicker.getCurrentHour());

		// a chat's notice within the quiet hours comes silently; so it does, out of them, with vibration off
		int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
		shown.beginPicker.setCurrentHour((hour + 23) % 24);
		shown.goPicker.setCurrentHour((hour + 1) % 24);
		shown.findViewById(FromStart.id("list_btn_right")).performClick();
		TestDevice.noticeSound();
		String me = userInfo().getString("userId", "");
		chatNoticeWithoutVibration(me, "13980000051", "60");
		shown = (WarningActivity) FromStart.click(settings, "btn_jobs_settings_warning");
		shown.findViewById(FromStart.id("wcreading_set_silence_select")).performClick();
		shown.findViewById(FromStart.id("wcreading_set_shake_select")).performClick();
		shown.findViewById(FromStart.id("list_btn_right")).performClick();
		assertEquals("0", prefs.getString("isShake", ""));
		chatNoticeWithoutVibration(me, "13980000052", "61");
	}

	/** A chat message from a new user, pushed more than the 5 s that keep notices quiet apart: it comes, without vibration. */
	private static void chatNoticeWithoutVibration(String me, String from, final String sendno) throws Exception {
		sendAs(from, "老乡 " + sendno, me, "在吗", false);
		notifications().cancelAll();
		org.robolectric.shadows.ShadowVibrator.reset();
		Thread.sleep(5100);
		TestDevice.push("3", "", "", "{\"sendno\":\"" + sendno + "\"}");
		await(new Condition() {
			public boolean holds() {
				return shadowOf(notifications()).getNotification(4) != null;
			}
		});
		assertEquals(0, shadowOf((android.os.Vibrator) FromStart.app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void chooseTheCurrentCity() throws Exception {
		MainActivity main = FromStart.login("13980000006", PASSWORD, "老乡 小陈");
		WelcomeActivity.areaId = "24";
		WelcomeActivity.areaName = "located";
		final CityListActivity cities = (CityListActivity) FromStart.click(settings(main), "btn_jobs_settings_city");
		await(new Condition() {
			public boolean holds() {
				return cities.hotCityList.getAdapter() != null && cities.hotCityList.getAdapter().getCount() > 1;
			}
		});
		assertTrue(FromStart.texts(cities).containsAll(java.util.Arrays.asList("located", "Central City", "East City", "River City")));
		// a hot city
		AreaBean hot = (AreaBean) cities.hotCityList.getAdapter().getItem(1);
		pick(cities.hotCityList, 1);
		assertTrue(cities.isFinishing());
		assertEquals(hot.getAreaId(), WelcomeActivity.cityId);
		assertEquals(hot.getAreaName(), WelcomeActivity.cityName);
		// a search result
		final CityListActivity again = (CityListActivity) FromStart.click(settings(main), "btn_jobs_settings_city");
		again.searchInput.setText("river");
		again.findViewById(FromStart.id("btn_search")).performClick();
		await(new Condition() {
			public boolean holds() {
				return again.searchResultList.getAdapter() != null;
			}
		});
		pick(again.searchResultList, 0);
		assertTrue(again.isFinishing());
		assertEquals("River City", WelcomeActivity.cityName);
		// the located city
		CityListActivity located = (CityListActivity) FromStart.click(settings(main), "btn_jobs_settings_city");
		located.findViewById(FromStart.id("tv_current_area")).performClick();
		assertEquals("24", WelcomeActivity.cityId);
		assertEquals("located", WelcomeActivity.cityName);
	}

	@Test
	public void hometownAndRegionPicker() throws Exception {
		MainActivity main = FromStart.login("13980000007", PASSWORD, "老乡 小褚");
		CityListActivity cities = (CityListActivity) FromStart.click(settings(main), "btn_jobs_settings_city");
		// province (city), then its district, then a county town of two
		Activity provinces = FromStart.click(cities, "btn_right");
		assertTrue(FromStart.texts(provinces).containsAll(java.util.Arrays.asList("选择省", "广州市", "Central City", "East City", "River City")));
		pick(loaded(provinces), 1);
		Activity areas = FromStart.next(provinces);
		assertEquals(ChooseAreaActivity.class, areas.getClass());
		assertTrue(FromStart.texts(areas).containsAll(java.util.Arrays.asList("选择市", "North District", "South District")));
		pick(loaded(areas), 0);
		final ChooseTownsActivity towns = (ChooseTownsActivity) FromStart.next(areas);
		await(new Condition() {
			public boolean holds() {
				return towns.listView.getAdapter() != null;
			}
		});
		assertTrue(FromStart.texts(towns).containsAll(java.util.Arrays.asList("选择县", "North Town One", "North Town Two")));
		pick(towns.listView, 1);
		assertEquals("Central City-North District-North Town Two", MyFutureActivity.pendingHometown);
		assertTrue(MyFutureActivity.hometownChanged);
		assertEquals(towns.townCodes[1], MyFutureActivity.pendingAddress);
		assertTrue(towns.isFinishing());
	}

	private static ListView loaded(Activity activity) throws Exception {
		final ListView list = (ListView) activity.findViewById(FromStart.id("lv_area_list"));
		await(new Condition() {
			public boolean holds() {
				return list.getAdapter() != null && list.getAdapter().getCount() > 0;
			}
		});
		return list;
	}

	@Test
	public void emptyPlaceholderScreen() throws Exception {
		Activity start = FromStart.launch();
		// nothing in the app opens it; built as the system would, it shows an empty window
		Activity empty = FromStart.show(new Intent(start, JobAdvertiseOneActivity.class), null);
		assertTrue(FromStart.texts(empty).isEmpty());
		assertFalse(empty.isFinishing());
	}

	// ---- I. background jobs ----

	@Test
	public void receivePushChatMessages() throws Exception {
		// the device plays the notice sound
		TestDevice.noticeSound();
		MainActivity main = FromStart.login("13980000011", PASSWORD, "老乡 阿杰");
		String me = userInfo().getString("userId", "");
		String group = userInfo().getString("groupId", "");
		sendAs("13980000012", "老乡 阿芳", me, "今晚 一起吃饭吗", false);
		TestDevice.push("3", "", "", "{\"sendno\":\"7\"}");
		// a push may come without a title
		sendAs("13980000013", "老乡 阿明", me, "明天 有活干吗", false);
		TestDevice.push("3", "", null, "{\"sendno\":\"8\"}");
		// and one in the hometown group
		sendAs("13980000010", "老乡 阿兰", group, "周末 老乡聚会", true);
		TestDevice.push("9", "", "", "{\"sendno\":\"9\",\"msg\":\"{\\\"groupId\\\":\\\"" + group + "\\\",\\\"groupName\\\":\\\"同乡群\\\",\\\"picPath\\\":\\\"\\\"}\"}");
		await(new Condition() {
			public boolean holds() {
				return shadowOf(notifications()).getNotification(4) != null;
			}
		});
		assertEquals("您有新的聊天信息，请点击查看",
				shadowOf(shadowOf(notifications()).getNotification(4)).getContentText().toString());
		// the three chats are on the home list, one unread each, and the message tab counts them
		final TextView badge = main.badges[0];
		await(new Condition() {
			public boolean holds() {
				return shadowOf(notifications()).getNotification(9) != null && "3".equals(badge.getText().toString());
			}
		});
		List<String> rows = new java.util.ArrayList<String>();
		teltetia.qt.database.QiantuDbHelper db = AreaDataSource.getHelper(FromStart.app());
		for (teltetia.qt.bean.QunAllMessageBean row : db.loadMainMessages(db.getReadableDatabase()))
			rows.add(row.getType() + ":" + row.getAll_name() + ":" + row.getAll_info() + ":" + row.getUnreadcount());
		assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("1:老乡 阿芳:今晚 一起吃饭吗:1",
				"1:老乡 阿明:明天 有活干吗:1", "0:Central City:老乡 阿兰:周末 老乡聚会:1")));
		// with the group notices turned off, a chat still gets its notice
		CommonCTQT.setHideGroupMessage(FromStart.app(), true);
		notifications().cancelAll();
		sendAs("13980000019", "老乡 阿丽", me, "到了吗", false);
		TestDevice.push("3", "", "", "{\"sendno\":\"10\"}");
		await(new Condition() {
			public boolean holds() {
				return shadowOf(notifications()).getNotification(4) != null;
			}
		});
	}

	@Test
	public void keepThePushServiceAlive() throws Exception {
		FromStart.login("13980000014", PASSWORD, "老乡 阿强");
		while (shadowOf(FromStart.app()).getNextStartedService() != null)
			;
		// boot: no service of the app runs, so the background services start
		FromStart.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		FromStart.idle();
		assertEquals(PushNoficationService.class.getName(),
				shadowOf(FromStart.app()).getNextStartedService().getComponent().getClassName());
		// connectivity: the push client is set up again and, after its wait, the service starts
		FromStart.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		FromStart.idle();
		while (shadowOf(FromStart.app()).getNextStartedService() != null)
			;
		for (Thread thread : Thread.getAllStackTraces().keySet())
			for (StackTraceElement e : thread.getStackTrace())
				if (e.getClassName().endsWith("DelayedServiceStarter"))
					thread.interrupt();
		await(new Condition() {
			public boolean holds() {
				Intent started = shadowOf(FromStart.app()).peekNextStartedService();
				return started != null && started.getComponent().getClassName().equals(PushNoficationService.class.getName());
			}
		});
	}

	@Test
	public void periodicContentSync() throws Exception {
		final MainActivity main = FromStart.login("13980000015", PASSWORD, "老乡 阿华");
		Intent service = shadowOf(FromStart.app()).getNextStartedService();
		assertEquals(PushNoficationService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(PushNoficationService.class, service).create().startCommand(0, 1);
		await(new Condition() {
			public boolean holds() {
				return shadowOf(notifications()).getNotification(10) != null && shadowOf(notifications()).getNotification(11) != null;
			}
		});
		assertEquals("每日精选有更新，请点击查看",
				shadowOf(shadowOf(notifications()).getNotification(10)).getContentText().toString());
		assertEquals("小说连载有更新，请点击查看",
				shadowOf(shadowOf(notifications()).getNotification(11)).getContentText().toString());
		teltetia.qt.database.AppDatabase.getInstance(FromStart.app());
		assertFalse(teltetia.qt.database.AppDatabase.getTodayNews().isEmpty());
		// the new jobs: a notice and the jobs tab's count
		await(new Condition() {
			public boolean holds() {
				return shadowOf(notifications()).getNotification(1) != null && main.badges[2].getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(String.valueOf(teltetia.qt.commond.CommonCTQT.getServerJobCount(FromStart.app())), main.badges[2].getText().toString());
	}

	@Test
	@Config(shadows = TestDevice.AddressLookup.class)
	public void backgroundLocationReporting() throws Exception {
		// the device's geocoder: every point lies in one district
		TestDevice.addressIs("广东省广州市天河区");
		MainActivity main = FromStart.login("13980000016", PASSWORD, "老乡 阿亮");
		shadowOf(FromStart.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
				android.Manifest.permission.ACCESS_COARSE_LOCATION);
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLongitude(113.264385);
		fix.setLatitude(22.543099);
		fix.setTime(System.currentTimeMillis());
		LocationManager locations = (LocationManager) FromStart.app().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		shadowOf(locations).simulateLocation(fix);
		FromStart.tab(main, 3);
		final String me = userInfo().getString("userId", "");
		await(new Condition() {
			public boolean holds() throws Exception {
				Map<String, Map<String, Object>> users = FromStart.server("users");
				return "113.264385/22.543099".equals(users.get(me).get("currentAddress"));
			}
		});
		assertEquals("113.264385/22.543099", WelcomeActivity.coordinates);
	}

	@Test
	public void smsWatchers() throws Exception {
		TestDevice.Sms sms = TestDevice.sms();
		MainActivity main = FromStart.login("13980000017", PASSWORD, "老乡 阿伟");
		Activity settings = settings(main);
		final List<String> states = new java.util.ArrayList<String>();
		SharedPreferences.OnSharedPreferenceChangeListener watch = new SharedPreferences.OnSharedPreferenceChangeListener() {
			public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
				if ("lxqOrder".equals(key))
					states.add(prefs.getString(key, ""));
			}
		};
		userInfo().registerOnSharedPreferenceChangeListener(watch);
		// the membership order goes out by SMS: the screen notes it, then asks the server for the state
		sms.add("2", "KT 开通老乡群会员");
		await(new Condition() {
			public boolean holds() {
				return states.size() >= 2;
			}
		});
		assertEquals("1", states.get(0));
		assertEquals("0", states.get(1));
		assertTrue(FromStart.texts(settings).contains("马上开通"));
	}

	@Test
	public void inAppBroadcasts() throws Exception {
		MainActivity main = FromStart.login("13980000018", PASSWORD, "老乡 阿龙");
		Activity recharge = FromStart.click(settings(main), "btnLogout");
		// the same account logged in on another phone: this one is forced out, the open screens close
		TestDevice.push("10", "860000000000001", "13980000018", "{}");
		assertEquals(NoLoginActivity.class.getName(), FromStart.nextIntent(main).getComponent().getClassName());
		assertTrue(main.isFinishing());
		assertTrue(recharge.isFinishing());
		assertEquals("", userInfo().getString("userId", ""));
	}

	@Test
	public void installTrackingAndAnalytics() throws Exception {
		ShadowLog.clear();
		FromStart.login("13980000019", PASSWORD, "老乡 阿斌");
		// the start and install reports of the welcome, landing and login screens reach the backend
		String log = FromStart.server("log").toString();
		for (String page : new String[] { "WelcomeActivity", "NoLoginActivity", "LoginActivity" })
			assertTrue(log, log.contains("user/apkAction.do {loginChannel=L0200, loginType=1, IMSI=, IMEI=, pageName=teltetia.qt.activity." + page));
		// the analytics stand-in takes the events and keeps only a log line
		List<String> events = new java.util.ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent"))
			events.add(item.msg);
		assertTrue(events.toString(), events.containsAll(java.util.Arrays.asList("event YM_Event_WelLogin", "event YM_Event_LoginSubmit")));
	}
}
