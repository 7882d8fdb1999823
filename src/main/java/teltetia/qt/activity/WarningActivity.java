/*
 * Reminder settings screen with three checkbox rows and two 24-hour time pickers for the begin and
 * end of a quiet period. onCreate reads string flags and stored times from the "information"
 * preferences file into the controls, then attaches listeners for the rows, the save and close
 * buttons and both pickers. Times are restored from preferences only when the silence flag is "1";
 * otherwise both pickers start at the current time.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import teltetia.qt.R;

public class WarningActivity extends Activity {

	Context context;

	SharedPreferences preferences;

	private TextView titleView;

	private LinearLayout mp3Row;
	private LinearLayout shakeRow;
	private LinearLayout noVoiceRow;

	CheckBox mp3Check;
	CheckBox shakeCheck;
	CheckBox noVoiceCheck;

	TimePicker beginPicker;
	TimePicker goPicker;

	/**
	 * Each flag is the string "1" when on; a missing key yields "", which counts as off.
	 */
	String mp3Flag;
	String shakeFlag;
	String noVoiceFlag;

	/**
	 * Hold the times loaded into the pickers below.
	 */
	int beginHour, beginMinute;
	int goHour, goMinute;

	MediaPlayer player;

	private Button saveButton;
	private ImageButton backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.wc_reading);
		context = this;
		preferences = context.getSharedPreferences("information", MODE_PRIVATE);

		mp3Row = (LinearLayout) findViewById(R.id.wcreading_set_mp3_select);
		shakeRow = (LinearLayout) findViewById(R.id.wcreading_set_shake_select);
		noVoiceRow = (LinearLayout) findViewById(R.id.wcreading_set_silence_select);

		mp3Check = (CheckBox) findViewById(R.id.wcreading_mp3_checkbox);
		shakeCheck = (CheckBox) findViewById(R.id.wcreading_shake_checkbox);
		noVoiceCheck = (CheckBox) findViewById(R.id.wcreading_silence_checkbox);

		beginPicker = (TimePicker) findViewById(R.id.wcreading_timepicker_begin);
		goPicker = (TimePicker) findViewById(R.id.wcreading_timepicker_go);

		// 24-hour mode matches the 0 to 23 hours taken from preferences and from
		// Calendar.HOUR_OF_DAY.
		beginPicker.setIs24HourView(true);
		goPicker.setIs24HourView(true);

		saveButton = (Button) findViewById(R.id.list_btn_right);
		saveButton.setText(context.getString(R.string.save));
		backButton = (ImageButton) findViewById(R.id.list_btn_close);

		titleView = (TextView) findViewById(R.id.list_title);
		titleView.setText(context.getString(R.string.wcreading_set_reading_text));

		preferences = context.getSharedPreferences("information", MODE_PRIVATE);
		mp3Flag = preferences.getString("isMp3", "");
		shakeFlag = preferences.getString("isShake", "");
		noVoiceFlag = preferences.getString("isNoVoice", "");

		// A missing time key defaults to 0, so that picker shows 00:00.
		if (noVoiceFlag.equals("1")) {
			beginHour = preferences.getInt("timeBeginHours", 0);
			beginMinute = preferences.getInt("timeBeginMinutes", 0);
			goHour = preferences.getInt("timeGoHours", 0);
			goMinute = preferences.getInt("timeGoMinutes", 0);

			beginPicker.setCurrentHour(beginHour);
			beginPicker.setCurrentMinute(beginMinute);
			goPicker.setCurrentHour(goHour);
			goPicker.setCurrentMinute(goMinute);
		} else {
			// Begin and end both start at now, so at 14:05 both pickers read 14:05.
			Calendar c = Calendar.getInstance();
			beginHour = c.get(Calendar.HOUR_OF_DAY);
			beginMinute = c.get(Calendar.MINUTE);
			goHour = c.get(Calendar.HOUR_OF_DAY);
			goMinute = c.get(Calendar.MINUTE);
			beginPicker.setCurrentHour(beginHour);
			beginPicker.setCurrentMinute(beginMinute);
			goPicker.setCurrentHour(goHour);
			goPicker.setCurrentMinute(goMinute);
		}

		// These calls only tick boxes; a flag other than "1" leaves the box as the layout set it.
		if (mp3Flag.equals("1")) {
			mp3Check.setChecked(true);
		}
		if (shakeFlag.equals("1")) {
			shakeCheck.setChecked(true);
		}
		if (noVoiceFlag.equals("1")) {
			noVoiceCheck.setChecked(true);
		}

		// Listeners are attached only after the pickers hold their starting times, so the
		// setCurrentHour and setCurrentMinute calls above do not reach the time listeners.
		mp3Row.setOnClickListener(new WarningToggleClickListener(this));
		shakeRow.setOnClickListener(new WarningShakeListener(this));
		noVoiceRow.setOnClickListener(new WarningNoVoiceListener(this));
		saveButton.setOnClickListener(new WarningSaveListener(this));
		backButton.setOnClickListener(new WarningCloseListener(this));
		beginPicker.setOnTimeChangedListener(new WarningBeginTimeListener(this));
		goPicker.setOnTimeChangedListener(new WarningEndTimeListener(this));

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
