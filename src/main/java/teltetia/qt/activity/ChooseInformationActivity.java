/*
 * Lets the user turn four information categories on or off, stored as strings in the private
 * "information" preferences under "isJobs", "isStatus", "isFav" and "isMessage". onCreate reads
 * the four values, ticks each checkbox whose value is "1", and attaches one toggle listener per
 * row layout plus save and back listeners. The checkboxes and the loaded strings are
 * package-visible, so the listener classes, which get this activity, can read and change them.
 */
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

import teltetia.qt.R;

public class ChooseInformationActivity extends Activity {

	Context mContext;
	private TextView mTitleView;
	private ImageButton mBackButton;
	private Button mSaveButton;
	CheckBox jobsCheck, statusCheck, favCheck, messageCheck;
	SharedPreferences preference;
	private LinearLayout jobsLayout, statusLayout, favLayout, messageLayout;
	/**
	 * Values read from preferences; "1" means on, and a missing key gives "".
	 */
	String isJobs, isStatus, isFav, isMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.choose_information);

		mContext = this;
		jobsLayout = (LinearLayout) findViewById(R.id.jobs_layout);
		statusLayout = (LinearLayout) findViewById(R.id.status_layout);
		favLayout = (LinearLayout) findViewById(R.id.fav_layout);
		messageLayout = (LinearLayout) findViewById(R.id.message_layout);

		jobsCheck = (CheckBox) findViewById(R.id.jobs_check);
		statusCheck = (CheckBox) findViewById(R.id.status_check);
		favCheck = (CheckBox) findViewById(R.id.fav_check);
		messageCheck = (CheckBox) findViewById(R.id.message_check);

		mBackButton = (ImageButton) findViewById(R.id.btn_title_back);
		mSaveButton = (Button) findViewById(R.id.btn_title_right);
		mTitleView = (TextView) findViewById(R.id.title_text);
		mSaveButton.setText(mContext.getString(R.string.button_save));
		mTitleView.setText(mContext.getString(R.string.title_choose_information));
		preference = mContext.getSharedPreferences("information", MODE_PRIVATE);
		isJobs = preference.getString("isJobs", "");
		isStatus = preference.getString("isStatus", "");
		isFav = preference.getString("isFav", "");
		isMessage = preference.getString("isMessage", "");

		// Only the exact string "1" ticks a box; "" from a missing key or any other value leaves
		// it unticked.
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
		// Listeners are on the whole row layouts, not the checkboxes, so a tap anywhere on a row
		// is handled by that row's toggle listener.
		this.jobsLayout.setOnClickListener(new JobsToggleListener(this));
		this.statusLayout.setOnClickListener(new StatusToggleListener(this));
		this.favLayout.setOnClickListener(new FavToggleListener(this));
		this.messageLayout.setOnClickListener(new MessageToggleListener(this));

		// SaveInfoClickListener is the one handed the activity holding all four checkboxes.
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
