package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.ApiServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.bean.JobClassiyBean;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.bean.QunAllMessageBean;
import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.service.PushNoficationService;

/** The job-market jobs (categories, lists, search, detail, favourites, report, share) driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class JobMarketJobsTest {
	@Before
	public void startServer() {
		ApiServer.start();
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	// ---- helpers

	/** Like FromStart.show, but keeps the controller, for screens the test pauses and resumes. */
	@SuppressWarnings("unchecked")
	private static ActivityController<Activity> open(Intent intent) throws Exception {
		Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<Activity> controller = Robolectric.buildActivity(type, intent).setup();
		FromStart.idle();
		return controller;
	}

	private static void awaitIds(final List<JobsBean> jobs, final String ids) throws Exception {
		await(new Condition() {
			public boolean holds() {
				return ids.equals(ids(jobs));
			}
		});
	}

	private static String ids(List<JobsBean> jobs) {
		StringBuilder out = new StringBuilder();
		for (JobsBean job : jobs)
			out.append(job.getJobId()).append(' ');
		return out.toString().trim();
	}

	private static void awaitToast(final String text) throws Exception {
		await(new Condition() {
			public boolean holds() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private static void pick(Activity activity, String listId, int row) {
		shadowOf((ListView) activity.findViewById(FromStart.id(listId))).performItemClick(row);
	}

	/** Taps the view, then the item of the menu (AlertDialog) it opens. */
	private static void menu(Activity activity, String button, int item) {
		activity.findViewById(FromStart.id(button)).performClick();
		FromStart.idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		FromStart.idle();
	}

	/** The jobs tab with its categories loaded (the recommended row, then Waiter, Worker, Sales, Driver, Cook). */
	private static JobActivity jobsTab(MainActivity main) throws Exception {
		final JobActivity home = (JobActivity) FromStart.tab(main, MainActivity.TAB_JOB);
		await(new Condition() {
			public boolean holds() {
				return home.categories.size() == 6;
			}
		});
		return home;
	}

	/** Jobs tab, category "Waiter": the list with its two jobs. */
	private static ActivityController<Activity> waiterJobs(MainActivity main) throws Exception {
		JobActivity home = jobsTab(main);
		pick(home, "joblist", 1);
		ActivityController<Activity> list = open(FromStart.nextIntent(home));
		awaitIds(((JobInfoActivity) list.get()).jobs, "101 102");
		return list;
	}

	/** The detail of a row of the list. */
	private static JobInfoByIdActivity detail(Activity list, int row) throws Exception {
		pick(list, "joblist", row);
		return (JobInfoByIdActivity) FromStart.next(list);
	}

	// ---- one test per job

	@Test
	public void jobCategoriesHomeAndHotline() throws Exception {
		JobActivity home = jobsTab(FromStart.login("13950000001", "950001", "Seeker One"));
		List<String> texts = FromStart.texts(home);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("招工信息", "最新工作推荐", "Waiter", "2个职位", "Worker", "0个职位")));

		Intent hotline = FromStart.nextIntent(clickThen(home, "hotlineButton"));
		assertEquals(Intent.ACTION_CALL, hotline.getAction());
		assertEquals("tel:4000000000", hotline.getDataString());

		pick(home, "joblist", 3);
		Intent category = FromStart.nextIntent(home);
		assertEquals(JobInfoActivity.class.getName(), category.getComponent().getClassName());
		assertEquals("Sales", ((JobClassiyBean) category.getSerializableExtra("jobClassiyBean")).getCategoryName());
	}

	private static Activity clickThen(Activity activity, String id) {
		activity.findViewById(FromStart.id(id)).performClick();
		return activity;
	}

	@Test
	public void recommendedAndPushedJobs() throws Exception {
		MainActivity main = FromStart.login("13950000002", "950002", "Seeker Two");
		final JobActivity home = jobsTab(main);
		// the background service MainActivity starts syncs the pushed jobs and relabels the first row
		Intent service = shadowOf(FromStart.app()).getNextStartedService();
		assertEquals(PushNoficationService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(PushNoficationService.class, service).create().startCommand(0, 1);
		await(new Condition() {
			public boolean holds() {
				return "7".equals(home.categories.get(0).getCategoryJobNum());
			}
		});
		assertTrue(FromStart.texts(home).contains("7"));

		pick(home, "joblist", 0);
		final CommJobActivity recommended = (CommJobActivity) FromStart.next(home);
		awaitIds(recommended.jobs, "107 106 102 103 101 105 104");
		assertEquals(0, CommonCTQT.getServerJobCount(FromStart.app()));

		pick(recommended, "job_list", 1);
		JobInfoByIdActivity detail = (JobInfoByIdActivity) FromStart.next(recommended);
		assertEquals("106", detail.job.getJobId());
		assertTrue(FromStart.texts(detail).contains("Worker Job"));
	}

	@Test
	public void browseACategorySortedAndFiltered() throws Exception {
		ActivityController<Activity> listScreen = waiterJobs(FromStart.login("13950000003", "950003", "Seeker Three"));
		JobInfoActivity list = (JobInfoActivity) listScreen.get();
		assertTrue(FromStart.texts(list).containsAll(Arrays.asList("Waiter Job One", "Waiter Job Two")));

		// sort: the panel opens the choices, "薪资最高" puts the best paid first
		list.findViewById(FromStart.id("topPanel")).performClick();
		PopupWindow sort = shadowOf(FromStart.app()).getLatestPopupWindow();
		assertTrue(sort.isShowing());
		TextView byPay = (TextView) ((ViewGroup) sort.getContentView()).getChildAt(1);
		assertEquals("薪资最高", byPay.getText().toString());
		byPay.performClick();
		awaitIds(list.jobs, "102 101");

		// filter: South District, any time, 1-3 years, 3000-5000
		ActivityController<Activity> filterScreen = open(FromStart.nextIntent(clickThen(list, "filterButton")));
		final Activity filter = filterScreen.get();
		final Activity area = FromStart.click(filter, "workArea2");
		await(new Condition() {
			public boolean holds() {
				return ((ListView) area.findViewById(FromStart.id("area_listView"))).getCount() > 1;
			}
		});
		pick(area, "area_listView", 2);
		pick(FromStart.click(filter, "jobListing"), "area_listView", 0);
		pick(FromStart.click(filter, "jobYear"), "area_listView", 2);
		pick(FromStart.click(filter, "jobMoney"), "list", 4);
		filterScreen.pause().resume();
		assertTrue(FromStart.texts(filter).toString(), FromStart.texts(filter).containsAll(Arrays.asList("South District", "不限", "1-3年", "3000-5000")));
		filter.findViewById(FromStart.id("btn_info_rightbtn")).performClick();
		assertTrue(filter.isFinishing());

		listScreen.pause().resume();
		awaitIds(list.jobs, "102");
		assertEquals("South District/不限/1-3年/3000-5000", ((TextView) list.findViewById(FromStart.id("filterButton"))).getText().toString());
		assertEquals("4", FromStart.app().getSharedPreferences("user_search", 0).getString("moneyFil", ""));
	}

	@Test
	public void keywordSearchWithHotWords() throws Exception {
		JobActivity home = jobsTab(FromStart.login("13950000004", "950004", "Seeker Four"));
		ActivityController<Activity> searchScreen = open(FromStart.nextIntent(clickThen(home, "keywordText")));
		final SearchActivity search = (SearchActivity) searchScreen.get();
		// the hot words are ten draws from the server's words; leaving and coming back draws again
		TextView waiter = null;
		for (int i = 0; i < 30 && waiter == null; i++) {
			await(new Condition() {
				public boolean holds() {
					return search.hotWords != null;
				}
			});
			for (int c = 0; c < search.hotWordsView.getChildCount(); c++) {
				View word = search.hotWordsView.getChildAt(c);
				if (word.getVisibility() == View.VISIBLE && "Waiter".equals(((TextView) word).getText().toString()))
					waiter = (TextView) word;
			}
			if (waiter == null)
				searchScreen.pause().resume();
		}
		waiter.performClick();
		assertEquals("Waiter", search.searchEdit.getText().toString());
		assertEquals(View.VISIBLE, search.searchButton.getVisibility());
		search.searchButton.performClick();
		awaitIds(search.jobsList, "101 102");
		assertTrue(FromStart.texts(search).containsAll(Arrays.asList("Waiter Job One", "Waiter Job Two")));

		pick(search, "lvSearchResult", 1);
		JobInfoByIdActivity detail = (JobInfoByIdActivity) FromStart.next(search);
		assertEquals("102", detail.job.getJobId());
	}

	@Test
	public void jobDetailApplyOrCallTheEmployer() throws Exception {
		MainActivity main = FromStart.login("13950000005", "950005", "Seeker Five");
		// the resume is complete (its own job fills it): name, birthday, education, experience, salary
		ApiClient2 client = new ApiClient2(FromStart.app());
		assertEquals("0000", client.saveProfile(CommonUtil.getUserId(FromStart.app()), "1", "1990-01-01", "Seeker Five", "1",
				"", "", "24", "", "", "", "", "", "", "", "Wang Wu", "2000-3000", "高中", "3年", "").getErrorcode());
		JobInfoByIdActivity detail = detail(waiterJobs(main).get(), 0);
		assertEquals("101", detail.job.getJobId());

		menu(detail, "hotlineButton", 0);
		awaitToast("简历投递成功，等待好消息吧！");
		// the server keeps the application: a second one is refused
		assertEquals("0001", client.deliverResume("101").getErrorcode());

		menu(detail, "hotlineButton", 1);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(FromStart.texts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("确认电话号码", "13900000101")));
		confirm.findViewById(FromStart.id("button1")).performClick();
		Intent call = FromStart.nextIntent(detail);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13900000101", call.getDataString());
		assertEquals("101", ids(CommonCTQT.loadCalledJobs(FromStart.app())));
	}

	@Test
	public void favouriteAJobAndMyJobs() throws Exception {
		ActivityController<Activity> listScreen = waiterJobs(FromStart.login("13950000006", "950006", "Seeker Six"));
		Activity list = listScreen.get();
		for (int row : new int[] { 0, 1 }) {
			final JobInfoByIdActivity detail = detail(list, row);
			detail.findViewById(FromStart.id("favoriteButton")).performClick();
			await(new Condition() {
				public boolean holds() {
					return "1".equals(detail.job.getIssCol());
				}
			});
			assertEquals("收藏成功，请到我的工作中查看", ShadowToast.getTextOfLatestToast());
			assertEquals("取消收藏", ((TextView) detail.findViewById(FromStart.id("favoriteButton"))).getText().toString());
			// the phone icon calls the one number straight away
			Intent call = FromStart.nextIntent(clickThen(detail, "tv_phone_left_icon"));
			assertEquals("tel:" + detail.job.getLinkphone(), call.getDataString());
			listScreen.pause().resume();
		}

		// "我的工作": favourites and called jobs
		TabActivity myJobs = (TabActivity) FromStart.click(list, "sortButton");
		final JobsFavActivity favourites = (JobsFavActivity) FromStart.tab(myJobs, 0);
		awaitIds(favourites.favoriteJobs, "101 102");
		myJobs.findViewById(FromStart.id("rb_fav_phones")).performClick();
		assertEquals(1, myJobs.getTabHost().getCurrentTab());
		final JobsPhoneActivity called = (JobsPhoneActivity) FromStart.tab(myJobs, 1);
		// its loader waits for the layout, trying again after 5 ms
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		await(new Condition() {
			public boolean holds() {
				return called.jobs.size() == 2;
			}
		});

		// a called job opens fresh from the server, still a favourite; taking it back leaves one favourite
		pick(called, "jobfavlist", 0);
		JobInfoByIdActivity detail = (JobInfoByIdActivity) FromStart.next(called);
		assertEquals("取消收藏", ((TextView) detail.findViewById(FromStart.id("favoriteButton"))).getText().toString());
		String kept = "101".equals(detail.job.getJobId()) ? "102" : "101";
		detail.findViewById(FromStart.id("favoriteButton")).performClick();
		awaitToast("已取消收藏");
		assertEquals(kept, ids(new ApiClient2(FromStart.app()).fetchFavouriteJobs("1", "20")));
	}

	@Test
	public void reportAFakeExpiredOrAdJob() throws Exception {
		JobInfoByIdActivity detail = detail(waiterJobs(FromStart.login("13950000007", "950007", "Seeker Seven")).get(), 1);
		assertEquals("举报", ((TextView) detail.findViewById(FromStart.id("btnReport"))).getText().toString());
		menu(detail, "btnReport", 1);
		awaitToast("感谢举报，我们马上核实！");
		assertEquals("已举报", ((TextView) detail.findViewById(FromStart.id("btnReport"))).getText().toString());
		assertEquals("1", new ApiClient2(FromStart.app()).fetchJobDetail("102", 0).getIssRep());
	}

	@Test
	public void shareAJobToTheGroupToFellowsOrBySms() throws Exception {
		ApiClient2 client = new ApiClient2(FromStart.app());
		client.registerAccount("13950000081", "950081", "1", "Fellow Li", "1", "", "", "", "24");
		client.registerAccount("13950000082", "950082", "0", "Fellow Zhang", "1", "", "", "", "24");
		MainActivity main = FromStart.login("13950000008", "950008", "Seeker Eight");
		JobInfoByIdActivity detail = detail(waiterJobs(main).get(), 0);

		menu(detail, "actionButton", 0);
		Intent group = FromStart.nextIntent(detail);
		assertEquals(GroupTalkTureActivity.class.getName(), group.getComponent().getClassName());
		// the hometown group's chat holds the share as my talk
		List<TalkBean> talks = AreaDataSource.getHelper(FromStart.app()).loadGroupTalks(
				CommonUtil.getPrefixedGroupId(FromStart.app()), CommonUtil.getUserId(FromStart.app()), "1", "20");
		assertEquals(1, talks.size());
		assertTrue(talks.get(0).getChatContent().startsWith("Waiter Job One,"));

		menu(detail, "actionButton", 1);
		final ShareWithMessageActivity share = (ShareWithMessageActivity) FromStart.next(detail);
		await(new Condition() {
			public boolean holds() {
				return share.townsmen.size() == 2 && share.townsmanAdapter != null;
			}
		});
		pick(share, "lvTownsman", 0);
		pick(share, "lvTownsman", 1);
		share.findViewById(FromStart.id("btnJobCompare")).performClick();
		await(new Condition() {
			public boolean holds() {
				return ShadowDialog.getLatestDialog() instanceof ShareResultDialog;
			}
		});
		Dialog shared = ShadowDialog.getLatestDialog();
		assertTrue(FromStart.texts(shared.getWindow().getDecorView()).contains("已成功分享 Waiter Job One 给Fellow Li,Fellow Zhang。"));
		// the home list: the hometown group and each fellow's conversation show the share
		StringBuilder rows = new StringBuilder();
		for (QunAllMessageBean row : ((MessageActivity) FromStart.tab(main, 0)).groups)
			rows.append(row.getAll_name()).append(':').append(row.getAll_info()).append(' ');
		assertTrue(rows.toString(), rows.toString().startsWith("Central City:我：分享了一份好工作 ")
				&& rows.toString().endsWith("Fellow Li:分享了一份好工作 Fellow Zhang:分享了一份好工作 "));
		shared.findViewById(FromStart.id("btn_ok")).performClick();
		assertTrue(share.isFinishing());

		menu(detail, "actionButton", 2);
		Intent sms = FromStart.nextIntent(detail);
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertTrue(sms.getStringExtra("sms_body").startsWith("最新岗位推荐：Company One招聘Waiter Job One3名，学历Any，工作经验0-1"));
	}

	// ---- the mistakes the code checks

	@Test
	public void mistakesOnTheJobLists() throws Exception {
		MainActivity main = FromStart.login("13950000011", "950011", "Seeker Eleven");
		JobActivity home = jobsTab(main);
		// no job pushed yet: the recommended list is empty
		pick(home, "joblist", 0);
		FromStart.next(home);
		awaitToast("没有记录");

		// a word no job has
		SearchActivity search = (SearchActivity) FromStart.click(home, "keywordText");
		search.searchEdit.setText("Plumber");
		search.searchButton.performClick();
		awaitToast("没有搜索结果");
		assertEquals(View.VISIBLE, search.emptyView.getVisibility());

		// nothing posted today
		pick(home, "joblist", 1);
		ActivityController<Activity> listScreen = open(FromStart.nextIntent(home));
		JobInfoActivity list = (JobInfoActivity) listScreen.get();
		awaitIds(list.jobs, "101 102");
		Activity filter = FromStart.click(list, "filterButton");
		pick(FromStart.click(filter, "jobListing"), "area_listView", 1);
		filter.findViewById(FromStart.id("btn_info_rightbtn")).performClick();
		listScreen.pause().resume();
		awaitIds(list.jobs, "");

		// my jobs before any favourite or call
		TabActivity myJobs = (TabActivity) FromStart.click(list, "sortButton");
		FromStart.tab(myJobs, 0);
		awaitToast("无收藏记录");
		FromStart.tab(myJobs, 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		awaitToast("暂无通话记录");
	}

	@Test
	public void mistakesOnTheJobDetail() throws Exception {
		MainActivity main = FromStart.login("13950000012", "950012", "Seeker Twelve");
		// the user reported job 101 before
		ApiClient2 client = new ApiClient2(FromStart.app());
		assertEquals("0000", client.submitReport("101", "2").getErrorcode());
		JobInfoByIdActivity detail = detail(waiterJobs(main).get(), 0);
		assertEquals("已举报", ((TextView) detail.findViewById(FromStart.id("btnReport"))).getText().toString());
		detail.findViewById(FromStart.id("btnReport")).performClick();
		assertEquals("您已对其举报过，请勿重复举报。我们会尽快对其进行核实。", ShadowToast.getTextOfLatestToast());

		// an application with an empty resume asks for it first
		menu(detail, "hotlineButton", 0);
		await(new Condition() {
			public boolean holds() {
				return ShadowDialog.getLatestDialog() instanceof ResumeCompletePromptDialog;
			}
		});
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(FromStart.texts(prompt.getWindow().getDecorView())
				.contains("您的简历还缺少真实姓名、出生日期、最高学历、工作经历、工资标准，完善后投递更容易成功"));
		prompt.findViewById(FromStart.id("button1")).performClick();
		assertEquals(MyFutureActivity.class.getName(), FromStart.nextIntent(detail).getComponent().getClassName());

		// a second application to the same job is refused by the server
		client.saveProfile(CommonUtil.getUserId(FromStart.app()), "1", "1990-01-01", "Seeker Twelve", "1", "", "", "24", "",
				"", "", "", "", "", "", "Li Si", "2000-3000", "高中", "3年", "");
		assertEquals("0000", client.deliverResume("101").getErrorcode());
		menu(detail, "hotlineButton", 0);
		awaitToast("您的网络不佳，请稍后再试");

		// sharing to fellows without ticking one
		menu(detail, "actionButton", 1);
		Activity share = FromStart.next(detail);
		share.findViewById(FromStart.id("btnJobCompare")).performClick();
		assertEquals("请选择要分享的老乡", ShadowToast.getTextOfLatestToast());
	}
}
