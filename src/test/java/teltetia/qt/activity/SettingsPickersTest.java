package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import backend.ApiServer;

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
import teltetia.qt.bean.Version;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.service.PushNoficationService;
import teltetia.qt.view.UpdateVesrion;

/** Settings, notice preferences, the town picker and the background service; uses the backend replacement. */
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
	public void onlyANewerReleaseOpensTheUpdateScreen() throws Exception {
		final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// the backend offers 1.0, the installed version
		settings.findViewById(R.id.btnLaunchTask).performClick();
		await(new Condition() {
			public boolean holds() {
				return "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertNull(shadowOf(settings).getNextStartedActivity());

		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.9";
		settings.findViewById(R.id.btnLaunchTask).performClick();
		await(new Condition() {
			public boolean holds() {
				return shadowOf(settings).peekNextStartedActivity() != null;
			}
		});
		Intent update = shadowOf(settings).getNextStartedActivity();
		assertEquals(UpdateVesrion.class.getName(), update.getComponent().getClassName());
		assertEquals("1.0", ((Version) update.getSerializableExtra(UpdateVesrion.EXTRA_VERSION)).getVer());

		// the screen offers it; "later" closes it
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		UpdateVesrion screen = Robolectric.buildActivity(UpdateVesrion.class, update).setup().get();
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("有新版本啦", ((TextView) offer.findViewById(R.id.title)).getText().toString());
		offer.findViewById(R.id.button2).performClick();
		assertTrue(screen.isFinishing());

		// without a storage card there is nowhere to download to
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		UpdateVesrion noCard = Robolectric.buildActivity(UpdateVesrion.class, update).setup().get();
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(noCard.isFinishing());
	}

	@Test
	public void noticeSettingsAreStoredOnlyOnSaveAndShownAgain() {
		SharedPreferences prefs = context.getSharedPreferences("information", Context.MODE_PRIVATE);
		ChooseInformationActivity info = Robolectric.buildActivity(ChooseInformationActivity.class).setup().get();
		info.findViewById(R.id.jobs_layout).performClick();
		info.findViewById(R.id.fav_layout).performClick();
		info.findViewById(R.id.btn_title_right).performClick();
		assertTrue(info.isFinishing());
		assertEquals("1", prefs.getString("isJobs", ""));
		assertEquals("1", prefs.getString("isFav", ""));
		assertFalse("1".equals(prefs.getString("isStatus", "")));

		// shown again; a change closed with back is dropped
		ChooseInformationActivity again = Robolectric.buildActivity(ChooseInformationActivity.class).setup().get();
		assertTrue(again.jobsCheck.isChecked());
		assertFalse(again.statusCheck.isChecked());
		again.findViewById(R.id.jobs_layout).performClick();
		again.findViewById(R.id.btn_title_back).performClick();
		assertTrue(again.isFinishing());
		assertEquals("1", prefs.getString("isJobs", ""));

		// sound, vibration and quiet hours: saving stores them and restarts the notice service
		WarningActivity warning = Robolectric.buildActivity(WarningActivity.class).setup().get();
		warning.findViewById(R.id.wcreading_set_mp3_select).performClick();
		warning.findViewById(R.id.wcreading_set_shake_select).performClick();
		warning.findViewById(R.id.wcreading_set_silence_select).performClick();
		warning.beginPicker.setCurrentHour(22);
		warning.goPicker.setCurrentHour(7);
		warning.findViewById(R.id.list_btn_right).performClick();
		assertEquals("1", prefs.getString("isMp3", ""));
		assertEquals("1", prefs.getString("isShake", ""));
		assertEquals("1", prefs.getString("isNoVoice", ""));
		assertEquals(22, prefs.getInt("timeBeginHours", -1));
		assertEquals(7, prefs.getInt("timeGoHours", -1));
		assertEquals(PushNoficationService.class.getName(),
				shadowOf(context).getNextStartedService().getComponent().getClassName());
		WarningActivity shown = Robolectric.buildActivity(WarningActivity.class).setup().get();
		assertTrue(shown.shakeCheck.isChecked() && shown.noVoiceCheck.isChecked());
		assertEquals(22, (int) shown.beginPicker.getCurrentHour());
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

		// address: the town completes the area and its id is the one the address is saved with
		WCAddAddressActivity.isAreaPicked = true;
		WCAddAddressActivity.pickedArea = "C";
		ChooseTownsActivity address = picker(start);
		clickRow(address, 0);
		assertEquals("CN", WCAddAddressActivity.pickedArea);
		assertEquals("2401", WCAddAddressActivity.areaId);
		assertTrue(WCAddAddressActivity.isAreaResultPending);
		assertEquals(WCAddAddressActivity.class.getName(), shadowOf(address).getNextStartedActivity().getComponent().getClassName());
		WCAddAddressActivity.isAreaPicked = false;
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

	@Test
	public void serviceRunsTheSyncsThatNotifyTheUser() throws Exception {
		assertEquals("0000", new ApiClient2(context).registerAccount("13700000061", "000001", "1", "Tester", "1", "", "",
				"", "24").getErrorcode());
		Robolectric.buildService(PushNoficationService.class).create().startCommand(0, 1);
		final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// daily picks and fiction chapters are new to this user
		await(new Condition() {
			public boolean holds() {
				return shadowOf(manager).getNotification(10) != null && shadowOf(manager).getNotification(11) != null;
			}
		});
		assertEquals("每日精选有更新，请点击查看",
				shadowOf(shadowOf(manager).getNotification(10)).getContentText().toString());
	}
}
