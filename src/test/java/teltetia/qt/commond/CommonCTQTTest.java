package teltetia.qt.commond;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teltetia.qt.bean.AllMessageBean;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.bean.QunAllMessageBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.database.AppDatabase;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.QiantuDbHelper;
import teltetia.qt.gps.BMapApiDemoApp;

@RunWith(RobolectricTestRunner.class)
public class CommonCTQTTest {
	private Context context;
	private SharedPreferences info;

	@Before
	public void logIn() {
		context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("user_info", 0).edit().putString("userId", "7").commit();
		info = context.getSharedPreferences("information", 0);
	}

	@Test
	public void timestampsSplitIntoDayAndTime() throws Exception {
		long now = System.currentTimeMillis();
		assertArrayEquals(new String[] { "今天", new SimpleDateFormat("HH:mm").format(now) },
				CommonCTQT.formatTimeParts(String.valueOf(now)));
		long day = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2013-05-04 09:07").getTime();
		assertArrayEquals(new String[] { "2013-05-04", "09:07" }, CommonCTQT.formatTimeParts(String.valueOf(day)));
		assertArrayEquals(new String[] { "", "" }, CommonCTQT.formatTimeParts(""));
		assertArrayEquals(new String[] { "2013-05-04" }, CommonCTQT.formatJobTime(String.valueOf(day)));
		assertEquals(0, CommonCTQT.formatJobTime(null).length);
		int year = Calendar.getInstance().get(Calendar.YEAR);
		assertEquals(String.valueOf(year - 1990), CommonCTQT.getAgeFromYear("1990-03-01"));
		assertEquals("", CommonCTQT.getAgeFromYear(""));
	}

	@Test
	public void picturePathsAndListItems() {
		assertEquals("", CommonCTQT.normalizePicPath(null));
		assertEquals("", CommonCTQT.normalizePicPath("null"));
		assertEquals("http://upload.example:9191/pic/1.jpg", CommonCTQT.normalizePicPath(" http://upload.example:9191/pic/1.jpg "));
		assertEquals("0", CommonCTQT.normalizePicPath("0"));
		// Quantities past the price list use the last price.
		assertEquals("90", CommonCTQT.pickCsvItem("100,90", 1));
		assertEquals("90", CommonCTQT.pickCsvItem("100,90", 5));
		List<String[]> areas = new ArrayList<String[]>();
		areas.add(new String[] { "2", "0", "B" });
		areas.add(new String[] { "3", "0", "C" });
		areas.add(new String[] { "24", "0", "Z" });
		List<String[]> sorted = CommonCTQT.moveItem24ToFront(areas);
		assertEquals("24", sorted.get(0)[0]);
		assertEquals("2", sorted.get(1)[0]);
		assertEquals("3", sorted.get(2)[0]);
	}

	@Test
	public void flagsReachTheirReaders() {
		// MessageReceiver drops pushes while "receivepush" is false.
		context.getSharedPreferences("user_info", 0).edit().putString("userId", "0").commit();
		CommonCTQT.updateReceivePush((BMapApiDemoApp) context);
		assertFalse(info.getBoolean("receivepush", true));
		context.getSharedPreferences("user_info", 0).edit().putString("userId", "7").commit();
		CommonCTQT.updateReceivePush((BMapApiDemoApp) context);
		assertTrue(info.getBoolean("receivepush", false));

		CommonCTQT.setHideGroupMessage(context, true);
		assertTrue(CommonCTQT.isHideGroupMessage(context));
		assertFalse(CommonCTQT.isAgreePhoneChat(context, "3"));
		CommonCTQT.setAgreePhoneChat(context, "3");
		assertTrue(CommonCTQT.isAgreePhoneChat(context, "3"));
		assertFalse(CommonCTQT.isAgreePhoneChat(context, "4"));
		assertFalse(CommonCTQT.isCurrentUser(context, "3"));
		assertTrue(CommonCTQT.isCurrentUser(context, "7"));

		// The new-job count written by QiantuDbHelper.insertJobs, cleared when the jobs are seen.
		CommonCTQT.saveServerJobCount(context, "3");
		assertEquals("3", CommonCTQT.formatCount(context, CommonCTQT.getServerJobCount(context)));
		CommonCTQT.markJobsRead(context);
		assertEquals(0, CommonCTQT.getServerJobCount(context));

		context.getSharedPreferences("user_info", 0).edit().putString("lxqOrder", "1").putString("areaType", "3").commit();
		assertFalse(CommonCTQT.isPaidUser(context));
		assertTrue(CommonCTQT.isOtherGroupArea(context));
		assertFalse(CommonCTQT.isHometownGroupArea(context));
	}

	@Test
	public void dailyPicksCountOnlyUntilAnnounced() throws Exception {
		AppDatabase.getInstance(context);
		int before = CommonCTQT.getTodayHeadCount(context);
		AppDatabase.insertTodayNews(context, new JSONObject().put("newDate", "2024-01-01").put("newId", "n1")
				.put("newPic", "").put("newTamptime", String.valueOf(System.currentTimeMillis() - 1000))
				.put("summary", "s").put("newTitle", "t").put("newUrl", "u"));
		assertEquals(before + 1, CommonCTQT.getTodayHeadCount(context));
		CommonCTQT.markTodayHeadTime(context);
		assertEquals(0, CommonCTQT.getTodayHeadCount(context));
	}

	@Test
	public void localSavesReadBackFromTheStore() throws Exception {
		QiantuDbHelper store = AreaDataSource.getHelper(context);

		JobsBean job = new JobsBean();
		job.setJobId("j1");
		job.setJobName("Cook");
		job.setLinkphone("4000000001");
		CommonCTQT.recordJobCall(context, job);
		CommonCTQT.recordJobCall(context, job);
		List<JobsBean> called = CommonCTQT.loadCalledJobs(context);
		assertEquals(1, called.size());
		assertEquals("Cook", called.get(0).getJobName());
		assertEquals("今天", called.get(0).getBeginTime());

		// Opening the public messages clears their badge on the inbox.
		store.insertCommMessages(new JSONArray().put(new JSONObject().put("PInforId", "m1").put("PInforTitle", "Hi")
				.put("sendTimestamp", "1000").put("wapUrl", "")));
		assertEquals("1", store.getAllMessages().get(0).getCount());
		CommonCTQT.markCommMessagesRead(context);
		assertEquals("0", store.getAllMessages().get(0).getCount());
		CommonCTQT.deleteCommMessage(context, "m1");
		assertEquals(0, CommonCTQT.loadCommMessages(context).size());

		store.insertComFriends(new JSONArray().put(new JSONObject().put("userId", "3").put("nickname", "A")
				.put("picPath", "").put("ftTimestamp", "1000").put("content", "")));
		CommonCTQT.markRecommendedAsFriend(context, "3");
		List<Townsman> recommended = CommonCTQT.loadTownsmenList(context);
		assertEquals("1", recommended.get(0).getRelation());

		CommonCTQT.putConversation(context, "3", "A", "", "分享了一份好工作", "1000", "1", 2);
		QunAllMessageBean row = store.loadMainMessages(store.getWritableDatabase()).get(3);
		assertEquals("3", row.getAllId());
		assertEquals("分享了一份好工作", row.getAll_info());
		assertEquals(2, row.getUnreadcount());

		// Cache entries are read back decoded (flag "7" is the one QiantuDbHelper reads).
		CommonCTQT.saveCacheContent(context, "{\"nickname\":\"A b\"}", "7");
		assertEquals("{\"nickname\":\"A b\"}", store.loadCachedContent(context, store.getWritableDatabase()));
	}
}
