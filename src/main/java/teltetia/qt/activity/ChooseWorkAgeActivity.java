/*
 * Lets the user pick a working-years option from the workAgeStr string array. The choice goes back
 * through the public static fields selectedWorkAge and workAgeChosen rather than an activity
 * result. A "workage" extra seeds selectedWorkAge; tapping a row stores that option, sets the flag
 * and finishes.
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

public class ChooseWorkAgeActivity extends Activity implements AdapterView.OnItemClickListener {
	private Context mContext;
	private String[] mOptions;
	/**
	 * Static, so the last choice persists across launches of this activity.
	 */
	public static String selectedWorkAge = "";
	public static boolean workAgeChosen = false;
	private TextView mTitleView;
	private ListView listView;
	private ImageButton mBackButton;
	WorkAgeAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.choose_option_list);
		mContext = this;
		mOptions = this.getResources().getStringArray(R.array.workAgeStr);
		Bundle bundle = this.getIntent().getExtras();
		// Only a non-null "workage" extra replaces the stored value; otherwise the earlier value
		// remains.
		if (bundle.getString("workage") != null) {
			selectedWorkAge = bundle.getString("workage");
		}

		mBackButton = (ImageButton) findViewById(R.id.btn_title_back);
		mTitleView = (TextView) findViewById(R.id.title_text);

		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		mTitleView.setText("工作年限");
		// WorkAgeAdapter receives this activity along with the options.
		adapter = new WorkAgeAdapter(this, mContext, mOptions);
		listView.setAdapter(adapter);

		mBackButton.setOnClickListener(new WorkAgeBackClickListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		selectedWorkAge = "";
		// Position maps straight into the options array, e.g. tapping the first row stores
		// mOptions[0].
		selectedWorkAge = mOptions[position];
		workAgeChosen = true;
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
