/*
 * Sex, job and age filter screen shared by two searches, chosen by the "from" extra. onCreate
 * picks the preference keys for that search and shows the saved values. It then gives the three
 * rows and the header buttons to listeners constructed with this activity; those listeners open
 * the choices and save them.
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

public class Filter_NearbyFellowActivity extends Activity {
	Filter_NearbyFellowActivity self;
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
		// Precondition: the launching intent must carry "from", and FellowsActivityMain passes
		// "fromfellow". A missing value makes from.equals throw. Any value other than the two
		// below leaves all three values null, so the rows show empty text.
		from = this.getIntent().getStringExtra("from");
		prefs = this.getSharedPreferences("user_search",
				Context.MODE_PRIVATE);
		// fellows and nearby searches keep separate filter keys
		if (from.equals("fromfellow")) {
			// "不限" is shown when nothing is saved; FellowsActivity turns a saved "不限" sex or job
			// into an empty filter.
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
		backButton.setOnClickListener(new NearbyFellowsClickListener(this));
		confirmButton.setOnClickListener(new FilterSaveClickListener(this));
		// The sex row is wired to JobDialogClickListener, and the job and age rows to the Nearby
		// picker listeners.
		sexText.setOnClickListener(new JobDialogClickListener(this));
		jobText.setOnClickListener(new NearbyJobPickerClick(this));
		ageText.setOnClickListener(new NearbyAgePickerClick(this));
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
