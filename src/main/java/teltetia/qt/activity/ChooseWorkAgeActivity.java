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

public class ChooseWorkAgeActivity extends Activity implements AdapterView.OnItemClickListener {
	private Context mContext;
	private String[] mOptions;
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
		setContentView(2130903074);
		mContext = this;
		mOptions = this.getResources().getStringArray(2131099667);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle.getString("workage") != null) {
			selectedWorkAge = bundle.getString("workage");
		}

		mBackButton = (ImageButton) findViewById(2131165192);
		mTitleView = (TextView) findViewById(2131165215);

		listView = (ListView) findViewById(2131165259);
		listView.setOnItemClickListener(this);
		mTitleView.setText("工作年限");
		adapter = new WorkAgeAdapter(this, mContext, mOptions);
		listView.setAdapter(adapter);

		mBackButton.setOnClickListener(new WorkAgeBackClickListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		selectedWorkAge = "";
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
