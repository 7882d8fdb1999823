package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.content.Context;
import android.content.Intent;

import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;

import backend.ApiServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.R;
import teltetia.qt.bean.JobClassiyBean;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.SortPopup;

/** Jobs, resume pickers and news comments against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class JobsNewsTest {
	private Context context;

	@Before
	public void registerUser() {
		ApiServer.start();
		context = RuntimeEnvironment.getApplication();
		assertEquals("0000", new ApiClient2(context).registerAccount("13700000051", "000001", "1", "Tester", "1", "", "",
				"", "24").getErrorcode());
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	private static String ids(java.util.List<JobsBean> jobs) {
		StringBuilder out = new StringBuilder();
		for (JobsBean job : jobs)
			out.append(job.getJobId()).append(' ');
		return out.toString().trim();
	}

	@Test
	public void sortAndSalaryFilterReachTheJobQuery() throws Exception {
		JobClassiyBean category = new JobClassiyBean();
		category.setCategoryId("0");
		category.setCategoryName("全部");
		category.setCategoryJobNum("5");
		ActivityController<JobInfoActivity> controller = Robolectric.buildActivity(JobInfoActivity.class,
				new Intent(context, JobInfoActivity.class).putExtra("jobClassiyBean", category)).setup();
		final JobInfoActivity screen = controller.get();
		await(new Condition() {
			public boolean holds() {
				return screen.jobs.size() == 5;
			}
		});

		assertEquals("101", screen.jobs.get(0).getJobId());
		// "by pay" is the popup's second entry: sort type "2", the best paid job first
		Field popupField = JobInfoActivity.class.getDeclaredField("loadingView");
		popupField.setAccessible(true);
		SortPopup popup = (SortPopup) popupField.get(screen);
		((ViewGroup) popup.getContentView()).getChildAt(1).performClick();
		assertEquals("2", screen.sortType);
		await(new Condition() {
			public boolean holds() {
				return screen.jobs.size() == 5 && "104".equals(screen.jobs.get(0).getJobId());
			}
		});

		// the salary picker, opened by the filter, sets the filter's pay code (row 2 = 1000-2000)
		ChooseSalaryActivity.salaryChosen = false;
		ChooseSalaryActivity salary = Robolectric.buildActivity(ChooseSalaryActivity.class,
				new Intent(context, ChooseSalaryActivity.class).putExtra("activity", true)).setup().get();
		ListView rows = (ListView) salary.findViewById(R.id.list);
		shadowOf(rows).performItemClick(2);
		assertTrue(salary.isFinishing());
		assertEquals("2", FilterActivity.moneyId);
		assertTrue(ChooseSalaryActivity.changed);
		assertFalse(ChooseSalaryActivity.salaryChosen);
		assertEquals("2", context.getSharedPreferences("user_search", 0).getString("moneyFil", ""));

		// confirmed on the filter screen, the list comes back with the one job in that range
		FilterActivity.filterChanged = true;
		controller.pause().resume();
		await(new Condition() {
			public boolean holds() {
				return "102".equals(ids(screen.jobs));
			}
		});
		assertEquals("2", screen.jobPay);
	}

	@Test
	public void favouriteReachesTheServerAndTheFavouritesTabShowsIt() throws Exception {
		JobsBean job = new ApiClient2(context).fetchJobDetail("103", 0);
		final JobInfoByIdActivity detail = Robolectric.buildActivity(JobInfoByIdActivity.class,
				new Intent(context, JobInfoByIdActivity.class).putExtra("jobsBean", job)).setup().get();
		detail.findViewById(R.id.favoriteButton).performClick();
		await(new Condition() {
			public boolean holds() {
				return "1".equals(detail.job.getIssCol());
			}
		});
		assertEquals("1", new ApiClient2(context).fetchJobDetail("103", 0).getIssCol());

		// the favourites tab's list (Robolectric's TabHost starts no tab activities, so it is built alone)
		final JobsFavActivity favourites = Robolectric.buildActivity(JobsFavActivity.class).setup().get();
		await(new Condition() {
			public boolean holds() {
				return "103".equals(ids(favourites.favoriteJobs));
			}
		});
		FavJobTabActivity tabs = Robolectric.buildActivity(FavJobTabActivity.class).setup().get();
		((RadioButton) tabs.findViewById(R.id.rb_fav_phones)).setChecked(true);
		assertEquals(1, tabs.tabHost.getCurrentTab());
	}

	@Test
	public void aPostedCommentIsListed() throws Exception {
		final TodayHeadCommentActivity screen = Robolectric.buildActivity(TodayHeadCommentActivity.class,
				new Intent(context, TodayHeadCommentActivity.class).putExtra("newsid", "201").putExtra("maintype", "3"))
				.setup().get();
		screen.findViewById(R.id.btn_reply).performClick();
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

		screen.commentInput.setText("写得好");
		screen.findViewById(R.id.btn_reply).performClick();
		await(new Condition() {
			public boolean holds() {
				return screen.comments.size() == 1;
			}
		});
		assertEquals("写得好", screen.comments.get(0).getComment());
		assertEquals("Tester", screen.comments.get(0).getName());
		assertEquals("", screen.commentInput.getText().toString());
		assertEquals("1", new ApiClient2(context).fetchUnreadCount("201"));
	}

	@Test
	public void resumePickersHandTheirChoiceBack() throws Exception {
		ChooseHighActivity high = Robolectric.buildActivity(ChooseHighActivity.class,
				new Intent(context, ChooseHighActivity.class).putExtra("high", "高中")).setup().get();
		assertEquals("高中", ChooseHighActivity.selectedEducation);
		shadowOf((ListView) high.findViewById(R.id.list)).performItemClick(4);
		assertTrue(high.isFinishing());
		assertTrue(ChooseHighActivity.educationChosen);
		assertEquals("大专", ChooseHighActivity.selectedEducation);

		// opened by the resume (no extra), the salary is the range text and the filter is left alone
		ChooseSalaryActivity.changed = false;
		ChooseSalaryActivity salary = Robolectric.buildActivity(ChooseSalaryActivity.class,
				new Intent(context, ChooseSalaryActivity.class)).setup().get();
		shadowOf((ListView) salary.findViewById(R.id.list)).performItemClick(3);
		assertTrue(ChooseSalaryActivity.salaryChosen);
		assertEquals("2000-3000", ChooseSalaryActivity.selectedSalary);
		assertFalse(ChooseSalaryActivity.changed);

		// the date follows the picker; cancelling keeps it unconfirmed
		ChooseDateActivity date = Robolectric.buildActivity(ChooseDateActivity.class,
				new Intent(context, ChooseDateActivity.class)).setup().get();
		((DatePicker) date.findViewById(R.id.datePicker)).updateDate(1995, 5, 7);
		assertEquals("1995-06-07", ChooseDateActivity.selectedDate);
		date.findViewById(R.id.button_cancel).performClick();
		assertTrue(date.isFinishing());
		assertFalse(ChooseDateActivity.dateChosen);

		final MyAreaActivity area = Robolectric.buildActivity(MyAreaActivity.class).setup().get();
		await(new Condition() {
			public boolean holds() {
				return area.areaListView.getAdapter() != null;
			}
		});
		shadowOf(area.areaListView).performItemClick(0);
		assertTrue(area.isFinishing());
		assertTrue(MyAreaActivity.hasLocation);
		assertEquals(area.cities[0], MyAreaActivity.selectedArea);
		assertEquals(area.provinces[0], MyAreaActivity.selectedAreaCode);
		assertTrue(MyAreaActivity.selectedAreaCode.startsWith("24"));
	}
}
