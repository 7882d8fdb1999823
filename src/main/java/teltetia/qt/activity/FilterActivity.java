/*
 * Job filter screen with four choices: work area, publish time, work age and salary. onCreate
 * restores the saved ids and names from the "user_search" preferences into public static fields,
 * shows the names, and wires each choice to a listener. The picker screens share state through
 * statics, and each one sets its own changed flag. onResume copies the updated static name into
 * the matching text view and then clears every flag. The static ids and names outlive this
 * activity and are visible to any class.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.AreaBean;

public class FilterActivity extends Activity {

	Context context;
	private TextView workAreaText;
	private TextView yearText;
	private TextView moneyText;
	private TextView titleView;
	private Button confirmButton;
	private ImageButton backButton;
	private TextView timeText;

	/**
	 * areaOptions, jobOptions, yearOptions, moneyOptions and salaryOptions are not filled in this
	 * class. timeOptions and workAgeOptions come from the same string arrays that the time and
	 * work-age pickers load.
	 */
	String[] areaOptions;
	String[] jobOptions;
	private String[] timeOptions;
	String[] yearOptions;
	String[] moneyOptions;
	String[] salaryOptions;
	private String[] workAgeOptions;

	List<AreaBean> areas = new ArrayList<AreaBean>();
	String selectedArea = "";
	private LinearLayout filterLayout;
	TextView areaLabel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_filter);
		context = this;
		timeOptions = getResources().getStringArray(R.array.odd_times);
		workAgeOptions = getResources().getStringArray(R.array.workage);
		new LoadAreaTask2(this).execute();
		workAreaText = (TextView) findViewById(R.id.workArea2);
		areaLabel = (TextView) findViewById(R.id.workItem01);
		timeText = (TextView) findViewById(R.id.jobListing);
		yearText = (TextView) findViewById(R.id.jobYear);
		moneyText = (TextView) findViewById(R.id.jobMoney);
		confirmButton = (Button) findViewById(R.id.btn_info_rightbtn);
		filterLayout = (LinearLayout) findViewById(R.id.area_filter_listview_head);
		backButton = (ImageButton) findViewById(R.id.btn_nearby_back);
		titleView = (TextView) findViewById(R.id.fname);

		confirmButton.setText(context.getString(R.string.sure_filter));
		titleView.setText(context.getString(R.string.filter_title));

		// saved filters; an empty value falls back to "0" / "不限"
		SharedPreferences prefs = context.getSharedPreferences(
				"user_search", Context.MODE_PRIVATE);
		// Each preference is read twice, once to test for empty and once for the value. Example:
		// "timeFil" saved as "" gives timeId "0", and an empty "timeFilName" gives timeName "不限";
		// "timeFil" saved as "3" keeps "3". jobId and jobName are not restored here and keep their
		// current static values.
		workAreaId = prefs.getString("workAreaFil","")
				.equals("") ? "0" : prefs.getString("workAreaFil", "");
		workAreaName = prefs.getString("workAreaFilName", "")
				.equals("") ? "不限" : prefs
				.getString("workAreaFilName", "");
		timeId = prefs.getString("timeFil", "")
				.equals("") ? "0" : prefs.getString("timeFil", "");
		timeName = prefs.getString("timeFilName", "")
				.equals("") ? "不限" : prefs.getString("timeFilName", "");
		yearId = prefs.getString("yearFil", "")
				.equals("") ? "0" : prefs.getString("yearFil", "");
		yearName = prefs.getString("yearFilName", "")
				.equals("") ? "不限" : prefs.getString("yearFilName", "");
		moneyId = prefs.getString("moneyFil", "")
				.equals("") ? "0" : prefs.getString("moneyFil", "");
		moneyName = prefs.getString("moneyFilName", "")
				.equals("") ? "不限" : prefs.getString("moneyFilName", "");

		moneyText.setText(moneyName);
		workAreaText.setText(workAreaName);
		timeText.setText(timeName);
		yearText.setText(yearName);
		
		workAreaText.setOnClickListener(new FilterAreaClickListener(this));
		areaLabel.setOnClickListener(new AreaDialogClickListener(this));
		timeText.setOnClickListener(new FilterTimeClickListener(this));
		yearText.setOnClickListener(new FilterWorkAgeClickListener(this));
		moneyText.setOnClickListener(new FilterSalaryClickListener(this));
		confirmButton.setOnClickListener(new FilterConfirmListener(this));
		backButton.setOnClickListener(new FilterCloseListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Only a picker whose changed flag is set repaints its text, using the static name it
		// updated. All four flags and the selected salary are then cleared, so the next return
		// repaints nothing unless a picker sets them again.
		if (ChooseSalaryActivity.changed)
			moneyText.setText(moneyName);

		if (FliterAreaActivity.changed)
			workAreaText.setText(workAreaName);
		if (FliterTimeActivity.changed)
			timeText.setText(timeName);
		if (FliterWorkAgeActivity.changed)
			yearText.setText(yearName);
		FliterWorkAgeActivity.changed  = false;
		FliterTimeActivity.changed = false;
		FliterAreaActivity.changed = false;
		ChooseSalaryActivity.changed =false;
		ChooseSalaryActivity.selectedSalary = "";
	}

	/**
	 * Static state shared with the picker screens. Ids default to "0" and names to "不限" until
	 * onCreate restores saved values; filterChanged is neither read nor written here.
	 */
	public static boolean filterChanged = false;
	public static String workAreaId = "0";
	public static String workAreaName = "不限";
	public static String jobId = "0";
	public static String jobName = "不限";
	public static String timeId = "0";
	public static String timeName = "不限";
	public static String yearId = "0";
	public static String yearName = "不限";
	public static String moneyId = "0";
	public static String moneyName = "不限";

}
