package teltetia.qt.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;

/**
 * "My jobs": favourite jobs (JobsFavActivity) and jobs called before (JobsPhoneActivity) as two
 * tabs, switched by the radio buttons at the bottom.
 */
public class FavJobTabActivity extends TabActivity {
	TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.fav_job_tab);
		tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("fav").setIndicator("fav")
				.setContent(new Intent(this, JobsFavActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("phone").setIndicator("phone")
				.setContent(new Intent(this, JobsPhoneActivity.class)));
		tabHost.setCurrentTab(0);
		((RadioGroup) findViewById(R.id.rg_fav_job_tabs))
				.setOnCheckedChangeListener(new FavJobTabCheckListener(this));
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
