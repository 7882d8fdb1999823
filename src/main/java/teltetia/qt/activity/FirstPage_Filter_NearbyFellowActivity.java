/*
 * Same sex, job and age filter screen as Filter_NearbyFellowActivity, with the same layout and
 * preference keys but its own FirstPage listener classes for closing, saving and the three
 * pickers. The "from" extra selects "fsex", "fjob" and "fage" for "fromfellow", or "sex", "job"
 * and "age" for "fromnear". The stored values are shown as saved, and all later work happens in
 * the listeners, which are constructed with this activity.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;

public class FirstPage_Filter_NearbyFellowActivity extends Activity {
	FirstPage_Filter_NearbyFellowActivity self;
	TextView sexText;
	TextView jobText;
	TextView ageText;
	private ImageButton backButton;
	private Button confirmButton;
	String ageRange;
	String sexValue;
	String jobValue;
	String ageValue;
	SharedPreferences prefs;
	String from;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_filter_nearby_fellow);
		self = this;
		((TextView) findViewById(R.id.fname)).setText("筛选");
		sexText = (TextView) findViewById(R.id.fsex);
		jobText = (TextView) findViewById(R.id.fjob);
		ageText = (TextView) findViewById(R.id.fage);
		backButton = (ImageButton) findViewById(R.id.btn_nearby_back);
		confirmButton = (Button) findViewById(R.id.btn_info_rightbtn);
		confirmButton.setText("确定");
		// Precondition: the intent must carry "from". A missing value makes from.equals throw, and
		// an unknown value leaves the three values null, so the rows show empty text.
		from = this.getIntent().getStringExtra("from");
		prefs = this.getSharedPreferences("user_search",
				Context.MODE_PRIVATE);
		// fellows and nearby searches keep separate filter keys
		if (from.equals("fromfellow")) {
			// "不限" is shown for any key that has nothing saved yet.
			sexValue = prefs.getString("fsex", "不限");
			jobValue = prefs.getString("fjob", "不限");
			ageValue = prefs.getString("fage", "不限");
		} else if (from.equals("fromnear")) {
			sexValue = prefs.getString("sex", "不限");
			jobValue = prefs.getString("job", "不限");
			ageValue = prefs.getString("age", "不限");
		}
		jobText.setText(jobValue);
		sexText.setText(sexValue);
		ageText.setText(ageValue);
		backButton.setOnClickListener(new FirstPageCloseClick(this));
		confirmButton.setOnClickListener(new FirstPageSaveFilterClick(this));
		sexText.setOnClickListener(new FirstPageSexPickerClick(this));
		jobText.setOnClickListener(new FirstPageJobPickerClick(this));
		ageText.setOnClickListener(new FirstPageAgePickerClick(this));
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
	}

}
