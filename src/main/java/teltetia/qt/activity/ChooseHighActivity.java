/*
 * Lets the user pick one highest-education option from the highStr string array. The choice is
 * passed back through the public static fields selectedEducation and educationChosen rather than
 * an activity result. An incoming "high" extra seeds selectedEducation before the list is shown;
 * tapping a row stores that option, sets the flag and finishes.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;

public class ChooseHighActivity extends Activity implements AdapterView.OnItemClickListener {
	private Context mContext;
	private String[] mOptions;
	/**
	 * Static, so its value outlives this activity and persists between launches.
	 */
	public static String selectedEducation = "";
	/**
	 * Set to true on every row tap; nothing in this class resets it to false.
	 */
	public static boolean educationChosen = false;
	private TextView mTitleView;
	private ListView listView;
	private ImageButton mBackButton;
	ChoiceAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.choose_option_list);
		mContext = this;
		mOptions = this.getResources().getStringArray(R.array.highStr);
		Bundle bundle = this.getIntent().getExtras();
		// The "high" extra only replaces selectedEducation when it is non-null; otherwise the
		// value left by an earlier launch remains.
		if (bundle.getString("high") != null) {
			selectedEducation = bundle.getString("high");
		}

		mTitleView = (TextView) findViewById(R.id.title_text);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		mTitleView.setText("最高学历");

		mBackButton = (ImageButton) findViewById(R.id.btn_title_back);
		// ChoiceAdapter receives this activity as well as the options array.
		adapter = new ChoiceAdapter(this, mContext, mOptions);
		listView.setAdapter(adapter);

		mBackButton.setOnClickListener(new HighCloseClickListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		selectedEducation = "";
		// The option shown at the tapped row is taken straight from the array, e.g. position 2
		// stores mOptions[2].
		selectedEducation = mOptions[position];
		educationChosen = true;
		finish();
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
