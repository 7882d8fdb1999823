package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

/**
 * Settings screen with four on/off options. Each is stored as a string under its own key in the
 * "information" preferences.
 */
public class ChooseInformationActivity extends Activity {

	Context mContext;
	private TextView mTitleView;
	private ImageButton mBackButton;
	private Button mSaveButton;
	CheckBox jobsCheck, statusCheck, favCheck, messageCheck;
	SharedPreferences preference;
	private LinearLayout jobsLayout, statusLayout, favLayout, messageLayout;
	String isJobs, isStatus, isFav, isMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(2130903061);

		mContext = this;
		jobsLayout = (LinearLayout) findViewById(2131165293);
		statusLayout = (LinearLayout) findViewById(2131165295);
		favLayout = (LinearLayout) findViewById(2131165297);
		messageLayout = (LinearLayout) findViewById(2131165208);

		jobsCheck = (CheckBox) findViewById(2131165294);
		statusCheck = (CheckBox) findViewById(2131165296);
		favCheck = (CheckBox) findViewById(2131165298);
		messageCheck = (CheckBox) findViewById(2131165299);

		mBackButton = (ImageButton) findViewById(2131165192);
		mSaveButton = (Button) findViewById(2131165214);
		mTitleView = (TextView) findViewById(2131165215);
		mSaveButton.setText(mContext.getString(2131361824));
		mTitleView.setText(mContext.getString(2131361806));
		preference = mContext.getSharedPreferences("information", MODE_PRIVATE);
		// A missing key reads as "". Only exactly "1" checks a box; any other value leaves it
		// unchecked.
		isJobs = preference.getString("isJobs", "");
		isStatus = preference.getString("isStatus", "");
		isFav = preference.getString("isFav", "");
		isMessage = preference.getString("isMessage", "");

		if (isJobs.equals("1")) {
			this.jobsCheck.setChecked(true);
		}
		if (isStatus.equals("1")) {
			this.statusCheck.setChecked(true);
		}
		if (isFav.equals("1")) {
			this.favCheck.setChecked(true);
		}
		if (isMessage.equals("1")) {
			this.messageCheck.setChecked(true);
		}
		// Clicks are taken on the row layouts, not on the checkboxes themselves.
		this.jobsLayout.setOnClickListener(new JobsToggleListener(this));
		this.statusLayout.setOnClickListener(new StatusToggleListener(this));
		this.favLayout.setOnClickListener(new FavToggleListener(this));
		this.messageLayout.setOnClickListener(new MessageToggleListener(this));

		// onCreate only reads the preferences. Nothing is written here.
		mSaveButton.setOnClickListener(new SaveInfoClickListener(this));
		mBackButton.setOnClickListener(new InfoCloseClickListener(this));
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
