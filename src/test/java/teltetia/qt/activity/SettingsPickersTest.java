package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;
import static teltetia.qt.activity.FromStart.awaitToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import backend.ApiServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.R;
import teltetia.qt.database.AreaDataSource;

/** The mistakes the settings, help, picker and push code checks, each answered by the code itself. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPickersTest {
	private Application context;

	@Before
	public void startServer() {
		ApiServer.start();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	@Test
	public void settingsScreensAnswerTheUsersMistakes() throws Exception {
		MainActivity main = FromStart.login("13980000021", "000001", "老乡 小杨");
		Activity settings = FromStart.tab(main, 4);
		while (shadowOf(settings).getNextStartedActivity() != null)
			;

		// member privileges without membership: the offer, and "取消" opens nothing
		settings.findViewById(R.id.btnVip).performClick();
		Dialog offer = ShadowDialog.getLatestDialog();
		assertTrue(FromStart.texts(offer.getWindow().getDecorView()).contains("您需要开通老乡群会员服务"));
		offer.findViewById(0x7f070203).performClick();
		assertFalse(offer.isShowing());
		assertNull(shadowOf(settings).getNextStartedActivity());

		// the installed version is the newest: no update screen
		settings.findViewById(R.id.btnLaunchTask).performClick();
		awaitToast("当前已是最新版本");
		assertNull(shadowOf(settings).getNextStartedActivity());

		// feedback: an empty opinion and one over 250 characters are refused before sending
		Activity feedback = FromStart.click(FromStart.click(settings, "btn_jobs_settings_help"), "feedback_item_layout");
		feedback.findViewById(R.id.feedback_submit).performClick();
		assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.feedback_content)).setText(new String(new char[251]).replace('\0', '长'));
		feedback.findViewById(R.id.feedback_submit).performClick();
		assertEquals("请输入意见不能超过250字", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
		assertTrue(FromStart.<List<?>> server("feedback").isEmpty());

		// city search: no keyword, then a keyword no city has
		final CityListActivity cities = (CityListActivity) FromStart.click(settings, "btn_jobs_settings_city");
		cities.findViewById(R.id.btn_search).performClick();
		assertEquals("请输入关键字再进行搜索", ShadowToast.getTextOfLatestToast());
		cities.searchInput.setText("zzz");
		cities.findViewById(R.id.btn_search).performClick();
		awaitToast("无搜索结果");
		assertFalse(cities.isFinishing());

		// notice categories changed and left with back are not kept
		ChooseInformationActivity info = (ChooseInformationActivity) FromStart.click(settings, "btn_jobs_settings_information");
		info.findViewById(R.id.jobs_layout).performClick();
		info.findViewById(R.id.btn_title_back).performClick();
		assertTrue(info.isFinishing());
		assertFalse("1".equals(context.getSharedPreferences("information", Context.MODE_PRIVATE).getString("isJobs", "")));

		// an update offered without a storage card: nowhere to download to, the screen closes
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.9";
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		settings.findViewById(R.id.btnLaunchTask).performClick();
		Activity update = FromStart.next(settings);
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		FromStart.idle();
		assertTrue(update.isFinishing());
	}

	@Test
	public void pushesTheAppDoesNotActOn() throws Exception {
		MainActivity main = FromStart.login("13980000022", "000001", "老乡 小朱");
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// the forced exit comes from this very phone (same device id) or for another number: ignored
		TestDevice.push("10", "0000000000", "13980000022", "{\"sendno\":\"1\"}");
		TestDevice.push("10", "860000000000001", "13980000099", "{\"sendno\":\"1\"}");
		assertFalse(main.isFinishing());
		assertEquals("13980000022", context.getSharedPreferences("user_info", 0).getString("phone", ""));
		// pushes switched off: a chat push is not fetched or shown
		context.getSharedPreferences("information", Context.MODE_PRIVATE).edit().putBoolean("receivepush", false).commit();
		TestDevice.push("3", "", "", "{\"sendno\":\"1\"}");
		Thread.sleep(500);
		FromStart.idle();
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
	}

	@Test
	public void townPickerHandsTheTownBackToTheScreenThatAsked() throws Exception {
		AreaDataSource.getHelper(context).insertCitys("[{\"areaId\":\"1\",\"fatherLevelId\":\"0\",\"areaName\":\"P\"}]");
		AreaDataSource.getHelper(context).insertAreas("[{\"areaId\":\"24\",\"fatherLevelId\":\"1\",\"areaName\":\"C\",\"list\":["
				+ "{\"areaId\":\"2401\",\"fatherLevelId\":\"24\",\"areaName\":\"N\"},"
				+ "{\"areaId\":\"2402\",\"fatherLevelId\":\"24\",\"areaName\":\"S\"}]},"
				+ "{\"areaId\":\"25\",\"fatherLevelId\":\"1\",\"areaName\":\"E\",\"list\":["
				+ "{\"areaId\":\"2501\",\"fatherLevelId\":\"25\",\"areaName\":\"O\"}]}]");
		Intent start = new Intent(context, ChooseTownsActivity.class).putExtra("register", "myfuture")
				.putExtra("mAreaIdStr", "24").putExtra("mAreaNameStr", "C").putExtra("mAreaFathIdStr", "1");

		// profile: the town completes the hometown and the profile comes back to the front
		MyFutureActivity.pendingHometown = "P-C";
		ChooseTownsActivity towns = picker(start);
		assertEquals(2, towns.listView.getAdapter().getCount());
		clickRow(towns, 1);
		assertEquals("P-C-S", MyFutureActivity.pendingHometown);
		assertEquals("2402", MyFutureActivity.pendingAddress);
		assertTrue(MyFutureActivity.hometownChanged);
		Intent back = shadowOf(towns).getNextStartedActivity();
		assertEquals(MyFutureActivity.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(towns.isFinishing());

		// another city from the button replaces the shown one and lists its towns
		MyFutureActivity.pendingHometown = "P-C";
		final ChooseTownsActivity other = picker(start);
		other.chooseArea.performClick();
		AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(cities).clickOnItem(1);
		assertEquals("P-E", MyFutureActivity.pendingHometown);
		assertEquals("E", other.chooseArea.getText().toString());
		await(new Condition() {
			public boolean holds() {
				return other.listView.getAdapter().getCount() == 1;
			}
		});

		// leaving without a town tells the city screen to drop the city again
		ChooseTownsActivity.townsPicked = false;
		other.findViewById(R.id.btn_title_back).performClick();
		assertTrue(ChooseTownsActivity.townsPicked);
	}

	private static ChooseTownsActivity picker(Intent start) throws Exception {
		final ChooseTownsActivity towns = Robolectric.buildActivity(ChooseTownsActivity.class, start).setup().get();
		await(new Condition() {
			public boolean holds() {
				return towns.listView.getAdapter() != null;
			}
		});
		return towns;
	}

	private static void clickRow(ChooseTownsActivity towns, int row) {
		ListView list = towns.listView;
		list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
	}
}
