package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;

import backend.ApiServer;

import java.text.SimpleDateFormat;
import java.util.Date;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.bean.Townsman;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.QiantuDbHelper;
import teltetia.qt.service.PushNoficationService;
import teltetia.qt.net.ApiClient2;

/** Jobs 47-51 from the app's start: resume, daily picks, fiction, comments, questions. */
@RunWith(RobolectricTestRunner.class)
public class ResumeNewsJobsTest {
	@Before
	public void startServer() throws Exception {
		ApiServer.start();
		// a new process (the mistakes test opens its screens directly, as the system would)
		FromStart.freshProcess();
		MyFutureActivity.pendingText = "";
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	/** A screen built from the intent its opener started, kept with its controller to resume it later. */
	private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		FromStart.idle();
		return controller;
	}

	/** Clicks the view on the resume and runs the picker it opens, then returns to the resume. */
	private static Activity pick(ActivityController<? extends Activity> resume, String idName) throws Exception {
		resume.get().findViewById(FromStart.id(idName)).performClick();
		Activity picker = FromStart.next(resume.get());
		resume.pause();
		return picker;
	}

	private static int unread(String type) {
		QiantuDbHelper helper = AreaDataSource.getHelper(FromStart.app());
		return helper.getUnreadCountByType(helper.getReadableDatabase(), type);
	}

	/**
	 * Taps the home row of the type (3 daily picks, 4 fiction) and returns the screen it opens. First the
	 * notice service the main screen started runs, as the system runs it (Robolectric starts no service).
	 */
	private static Activity homeRow(MainActivity main, String type) throws Exception {
		Intent service = shadowOf(FromStart.app()).getNextStartedService();
		Robolectric.buildService(PushNoficationService.class, service).create().startCommand(0, 1);
		await(new Condition() {
			public boolean holds() {
				return unread("3") == 3 && unread("4") == 3;
			}
		});
		MessageActivity home = (MessageActivity) FromStart.tab(main, 0);
		int row = 0;
		while (!type.equals(home.groups.get(row).getType()))
			row++;
		shadowOf(home.listView).performItemClick(row);
		return FromStart.next(home);
	}

	private static void tapRow(Activity screen, String listId, int row) {
		shadowOf((ListView) screen.findViewById(FromStart.id(listId))).performItemClick(row);
	}

	/** The backend's record of a share (its last log line), once the share has reached it. */
	private static String shareRecord() throws Exception {
		await(new Condition() {
			public boolean holds() throws Exception {
				return FromStart.server("log").toString().contains("user/saveShareTodayNewsLog.do");
			}
		});
		List<String> log = FromStart.server("log");
		return log.get(log.size() - 1);
	}

	/** Opens the second daily pick ("News Two", id 202) from the home list. */
	private static TodayHeadWebActivity openSecondPick(MainActivity main) throws Exception {
		final TodayHeadActivity picks = (TodayHeadActivity) homeRow(main, "3");
		await(new Condition() {
			public boolean holds() {
				return picks.newsBeans.size() == 3;
			}
		});
		assertEquals(Arrays.asList("每日精选", "News Three", "Summary three", "2024-05-03", "News Two", "Summary two",
				"2024-05-02", "News One", "Summary one", "2024-05-01"), FromStart.texts(picks));
		tapRow(picks, "news_list", 1);
		return (TodayHeadWebActivity) FromStart.next(picks);
	}

	@Test
	public void editMyResume() throws Exception {
		MainActivity main = FromStart.login("13960000047", "000047", "阿强");
		Activity more = FromStart.tab(main, 4);
		more.findViewById(FromStart.id("btnMyFuture")).performClick();
		ActivityController<? extends Activity> controller = open(FromStart.nextIntent(more));
		final MyFutureActivity resume = (MyFutureActivity) controller.get();
		await(new Condition() {
			public boolean holds() {
				return resume.currentTownsman != null;
			}
		});
		assertEquals("阿强", resume.nicknameEdit.getText().toString());
		assertEquals("Central City", resume.hometownView.getText().toString());

		// the avatar: from the gallery of the phone's SD card, then cropped to 200x200 (both outside apps)
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		resume.avatarView.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Intent gallery = FromStart.nextIntent(resume);
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		shadowOf(resume).receiveResult(gallery, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = FromStart.nextIntent(resume);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(200, crop.getIntExtra("outputX", 0));

		resume.nicknameEdit.setText("阿强哥");
		resume.trueNameEdit.setText("王强");
		resume.sexView.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		Activity date = pick(controller, "birthday_text");
		// born five years ago: too young, the picker stays open
		((DatePicker) date.findViewById(FromStart.id("datePicker"))).updateDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 5, 4, 1);
		date.findViewById(FromStart.id("button_confirm")).performClick();
		assertEquals("请确保您的年龄在10到100岁之间", ShadowToast.getTextOfLatestToast());
		assertFalse(date.isFinishing());
		((DatePicker) date.findViewById(FromStart.id("datePicker"))).updateDate(1990, 4, 1);
		date.findViewById(FromStart.id("button_confirm")).performClick();
		controller.resume();
		tapRow(pick(controller, "highest_edu_text"), "list", 4);
		controller.resume();
		tapRow(pick(controller, "work_experience_text"), "list", 2);
		controller.resume();
		tapRow(pick(controller, "salary_text"), "list", 3);
		controller.resume();
		final MyAreaActivity area = (MyAreaActivity) pick(controller, "now_lives_text");
		await(new Condition() {
			public boolean holds() {
				return area.areaListView.getAdapter() != null;
			}
		});
		shadowOf(area.areaListView).performItemClick(1);
		controller.resume();
		Activity marks = pick(controller, "hope_to_do_text");
		GridView grid = (GridView) marks.findViewById(FromStart.id("gridview_jobsmark"));
		shadowOf(grid).populateItems();
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		marks.findViewById(FromStart.id("button_left")).performClick();
		controller.resume();
		assertEquals(Arrays.asList("女", "1990-05-01", "South District", "大专", "1-3年", "2000-3000", "普工;服务员;"),
				Arrays.asList(resume.sexView.getText().toString(), resume.birthdayView.getText().toString(),
						resume.liveAddressView.getText().toString(), resume.educationView.getText().toString(),
						resume.workExperienceView.getText().toString(), resume.salaryView.getText().toString(),
						resume.categoryView.getText().toString()));

		resume.findViewById(FromStart.id("save_data")).performClick();
		await(new Condition() {
			public boolean holds() {
				return resume.isFinishing();
			}
		});
		assertEquals("修改个人信息成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0;2;", resume.getSharedPreferences("user_jobmark", 0).getString("jobmarkid", ""));
		Townsman saved = new ApiClient2(resume).fetchOwnProfile(MyFutureActivity.userId);
		assertEquals(Arrays.asList("阿强哥", "王强", "0", "1990-05-01", "大专", "1-3年", "2000-3000", "South District", "2402",
				"普工;服务员;"), Arrays.asList(saved.getNickname(), saved.getTruename(), saved.getSex(), saved.getBirthday(),
				saved.getHigEducation(), saved.getWorkExperience(), saved.getExpSalary(), saved.getLiveAddress(),
				saved.getLiveId(), saved.getCategoryids()));
	}

	@Test
	public void readAndShareDailyPicks() throws Exception {
		MainActivity main = FromStart.login("13960000048", "000048", "阿花");
		final TodayHeadWebActivity article = openSecondPick(main);
		assertEquals(0, unread("3"));
		await(new Condition() {
			public boolean holds() {
				return "0".equals(article.sourceView.getText().toString());
			}
		});
		assertEquals("http://api.example:9191/news/202", shadowOf(article.webView).getLastLoadedUrl());
		assertEquals(Arrays.asList("详细内容", "评论", "0", "分享"), FromStart.texts(article));

		article.findViewById(FromStart.id("tv_share")).performClick();
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("btnSystem")).performClick();
		Intent chooser = FromStart.nextIntent(article);
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("上老乡群看新鲜事儿/News Two" + "http://news.example:9191/app/pages/shareNews.jsp?inforId=202",
				send.getStringExtra(Intent.EXTRA_TEXT));
		String record = shareRecord();
		assertTrue(record, record.contains("newsId=202") && record.contains("shareChannel=more"));
	}

	@Test
	public void readFictionByChapter() throws Exception {
		MainActivity main = FromStart.login("13960000049", "000049", "阿明");
		final TodayHeadActivity serial = (TodayHeadActivity) homeRow(main, "4");
		await(new Condition() {
			public boolean holds() {
				return serial.newsBeans.size() == 3;
			}
		});
		assertEquals(0, unread("4"));
		assertEquals(Arrays.asList("小说连载", "Story Two", "第1章:Chapter One", "2024-05-03", "Story One", "第2章:Chapter Two",
				"2024-05-02", "Story One", "第1章:Chapter One", "2024-05-01"), FromStart.texts(serial));
		tapRow(serial, "news_list", 1);
		final FictionDetailActivity book = (FictionDetailActivity) FromStart.next(serial);
		await(new Condition() {
			public boolean holds() {
				return book.chapters.size() == 2;
			}
		});
		assertEquals(Arrays.asList("章节", "Author One", "Introduction one", "更新日期:" + new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date()), "Story One", "第1章:Chapter One", "马上阅读", "第2章:Chapter Two", "5积分"), FromStart.texts(book));
		tapRow(book, "list", 1);
		TodayHeadWebActivity chapter = (TodayHeadWebActivity) FromStart.next(book);
		assertEquals("4012", chapter.newsId);
		assertEquals("http://api.example:9191/fiction/4012", shadowOf(chapter.webView).getLastLoadedUrl());

		// the chapter shared through the phone's share sheet, and the share recorded as a book's
		chapter.findViewById(FromStart.id("tv_share")).performClick();
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("btnSystem")).performClick();
		Intent send = FromStart.nextIntent(chapter).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("shareBook.jsp?inforId=4012"));
		String record = shareRecord();
		assertTrue(record, record.contains("newsId=4012") && record.contains("type=2"));
	}

	@Test
	public void readAndPostComments() throws Exception {
		MainActivity main = FromStart.login("13960000050", "000050", "阿兰");
		TodayHeadWebActivity article = openSecondPick(main);
		final TodayHeadCommentActivity comments = (TodayHeadCommentActivity) FromStart.click(article, "share");
		// the first page loads when the list shows its end: nothing yet
		await(new Condition() {
			public boolean holds() {
				return "暂无评论".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		comments.commentInput.setText("写得好");
		comments.findViewById(FromStart.id("btn_reply")).performClick();
		await(new Condition() {
			public boolean holds() {
				return comments.comments.size() == 1;
			}
		});
		comments.commentInput.setText("  说得对 ");
		comments.findViewById(FromStart.id("btn_reply")).performClick();
		await(new Condition() {
			public boolean holds() {
				return comments.comments.size() == 2;
			}
		});
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		List<String> texts = FromStart.texts(comments);
		assertEquals(Arrays.asList("全部评论", "阿兰（Central City）", "说得对"), texts.subList(0, 3));
		assertEquals(Arrays.asList("阿兰（Central City）", "写得好"), texts.subList(4, 6));
		assertEquals("", comments.commentInput.getText().toString());
		assertEquals("2", new ApiClient2(main).fetchNewsCommentCount("202"));
	}

	@Test
	public void askAQuestionAndSeeMyQuestions() throws Exception {
		// another townsman's question, which is not among mine
		ApiClient2 other = new ApiClient2(FromStart.app());
		other.registerAccount("13960000052", "000052", "1", "阿虎", "1", "", "", "", "24");
		assertEquals("0000", other.submitQuestion("加班费怎么算？").getErrorcode());
		MainActivity main = FromStart.login("13960000051", "000051", "阿龙");
		// a question asked before; the inbox, opened by a public-message push's notification, lists its notice
		assertEquals("0000", new ApiClient2(main).submitQuestion("工资拖欠怎么办？").getErrorcode());
		final FriendDuihuaActivity inbox = FromStart.inboxFromPush(main, "4");
		await(new Condition() {
			public boolean holds() {
				return inbox.messages.size() > 0;
			}
		});
		int row = 0;
		while (!"5".equals(inbox.messages.get(row).getType()))
			row++;
		shadowOf((ListView) inbox.refreshList.e()).performItemClick(row);
		ActivityController<? extends Activity> controller = open(FromStart.nextIntent(inbox));
		final AnswerListMyActivity mine = (AnswerListMyActivity) controller.get();
		await(new Condition() {
			public boolean holds() {
				return mine.answers.size() == 1;
			}
		});
		assertEquals(Arrays.asList("我的问题", "我的提问", "工资拖欠怎么办？"), FromStart.texts(mine));

		final AskActivity ask = (AskActivity) FromStart.click(mine, "btn_companyadd");
		controller.pause();
		ask.contentEdit.setText("社保怎么交？");
		ask.findViewById(FromStart.id("btSubmit")).performClick();
		await(new Condition() {
			public boolean holds() {
				return ask.isFinishing();
			}
		});
		assertEquals("问题提交成功，我们会 尽快答复你", ShadowToast.getTextOfLatestToast());
		controller.resume();
		await(new Condition() {
			public boolean holds() {
				return mine.answers.size() == 2;
			}
		});
		assertEquals(Arrays.asList("我的问题", "我的提问", "工资拖欠怎么办？", "社保怎么交？"), FromStart.texts(mine));
		tapRow(mine, "lv_ask", 1);
		List<String> detail = FromStart.texts(FromStart.next(mine));
		// no answer yet: the reply block stays hidden
		assertEquals(3, detail.size());
		assertEquals(Arrays.asList("问答详情", "社保怎么交？"), Arrays.asList(detail.get(0), detail.get(2)));
	}

	/** Each screen's own check of a harmless mistake; nothing is sent and the screen stays open. */
	@Test
	public void mistakesGetTheScreensOwnAnswer() throws Exception {
		// 47: an empty or one-letter nickname is refused; more than three job marks too
		final MyFutureActivity resume = Robolectric.buildActivity(MyFutureActivity.class).setup().get();
		await(new Condition() {
			public boolean holds() {
				return !resume.loadingDialog.isShowing();
			}
		});
		resume.nicknameEdit.setText("  ");
		resume.findViewById(FromStart.id("save_data")).performClick();
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		resume.nicknameEdit.setText("强");
		resume.findViewById(FromStart.id("save_data")).performClick();
		assertEquals("昵称程度必须为2-30字符", ShadowToast.getTextOfLatestToast());
		FromStart.idle();
		assertFalse(resume.isFinishing());
		RegisterChooseJobsMarkActivity marks = Robolectric.buildActivity(RegisterChooseJobsMarkActivity.class).setup().get();
		GridView grid = (GridView) marks.findViewById(FromStart.id("gridview_jobsmark"));
		shadowOf(grid).populateItems();
		for (int i = 0; i < 4; i++)
			grid.performItemClick(grid.getChildAt(i), i, i);
		marks.findViewById(FromStart.id("button_left")).performClick();
		assertEquals("请确保您选择的职位标签不多于3个！", ShadowToast.getTextOfLatestToast());
		assertFalse(marks.isFinishing());
		assertFalse(RegisterChooseJobsMarkActivity.jobSelected);

		// 48: sharing to a channel whose app is not installed
		TodayHeadWebActivity article = Robolectric.buildActivity(TodayHeadWebActivity.class, new Intent().putExtra("newsid", "202")
				.putExtra("maintype", "3").putExtra("newsurl", "http://api.example:9191/news/202")).setup().get();
		article.findViewById(FromStart.id("tv_share")).performClick();
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("btnWeixinSession")).performClick();
		FromStart.idle();
		String alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(alert, alert.endsWith("没有安装分享的客户端"));

		// 50: an empty comment
		TodayHeadCommentActivity comments = Robolectric.buildActivity(TodayHeadCommentActivity.class,
				new Intent().putExtra("newsid", "202").putExtra("maintype", "3")).setup().get();
		comments.commentInput.setText(" ");
		comments.findViewById(FromStart.id("btn_reply")).performClick();
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

		// 51: a blank question
		AskActivity ask = Robolectric.buildActivity(AskActivity.class).setup().get();
		ask.contentEdit.setText("   ");
		ask.findViewById(FromStart.id("btSubmit")).performClick();
		assertEquals("请输入您想问的问题", ShadowToast.getTextOfLatestToast());
		FromStart.idle();
		assertFalse(ask.isFinishing());
	}
}
