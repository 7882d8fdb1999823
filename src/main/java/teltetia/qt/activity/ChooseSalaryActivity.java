/*
 * Lets the user pick a monthly salary range from the fliterMoneyStr string array. Row taps go to
 * SalaryItemClickListener and the back button to SalaryCloseClickListener, both given this
 * activity. Results are passed back through public static fields rather than an activity result.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;

public class ChooseSalaryActivity extends Activity {
	Context mContext;
	/**
	 * Has no initial value, so it is null until some code assigns it.
	 */
	public static String selectedSalary;
	// salaryChosen tells the resume screen, changed the job filter (opened with extra "activity")
	public static boolean salaryChosen = false;
	/**
	 * Static flag with no assignment in this class beyond its false default.
	 */
	public static boolean changed = false;
	String[] mSalaryRange;
	private TextView mTitleView;
	private ListView listView;
	private ImageButton mBackButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.choose_option_list);
		mContext = this;
		mSalaryRange = this.getResources().getStringArray(R.array.fliterMoneyStr);

		mBackButton = (ImageButton) findViewById(R.id.btn_title_back);
		mTitleView = (TextView) findViewById(R.id.title_text);
		mTitleView.setText("选择月薪范围");
		listView = (ListView) findViewById(R.id.list);

		mBackButton.setOnClickListener(new SalaryCloseClickListener(this));
		listView.setOnItemClickListener(new SalaryItemClickListener(this));
		// SalaryAdapter receives the activity as well as the salary strings.
		SalaryAdapter adapter = new SalaryAdapter(this, mContext, mSalaryRange);
		listView.setAdapter(adapter);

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
