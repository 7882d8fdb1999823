/*
 * Shows a list of job records in a ListView. The first load comes from a PhoneListLoaderRunnable
 * that onCreate posts to the activity's handler. A later resume runs PhoneRecordsLoadTask, but
 * only once loadingPopup has been assigned, and no code in this class assigns it.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.JobListAdapter;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

public class JobsPhoneActivity extends Activity {
	Context context;
	private ListView listView;
	LoadingDialog loadingPopup;
	Handler handler = new Handler();
	int layoutPollDelay = 5;
	JobListAdapter jobAdapter = null;
	List<JobsBean> jobs = new ArrayList<JobsBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.jobsphonelayout);
		context = this;

		listView = (ListView) findViewById(R.id.jobfavlist);
		listView.setOnItemClickListener(new PhoneJobItemClickListener(this));
		jobAdapter = new JobListAdapter(context, jobs, listView);
		listView.setAdapter(jobAdapter);

		PhoneListLoaderRunnable loader = new PhoneListLoaderRunnable(this);
		handler.post(loader);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		CommonCTQT.dismissQuietly(loadingPopup);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// While loadingPopup is still null a resume does not reload, so the first display depends
		// on the posted loader.
		if (loadingPopup != null) {
			new PhoneRecordsLoadTask(this).execute();
		}
	}
}
