/*
 * Shows recommended jobs in a list. onCreate records an analytics event, marks jobs as read,
 * broadcasts the "teltetia.qt.activity.action.count" intent with tab 2, and attaches a JobsAdapter
 * over the jobs list. It then posts a CommJobLayoutRunnable to the main-thread handler; item taps
 * and the back button go to listener classes given this activity.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.JobsAdapter;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

public class CommJobActivity extends Activity {

	Context context;
	private ImageButton backButton;
	private TextView titleView;
	private ListView listView;
	Handler handler = new Handler();
	LoadingDialog loadingDialog;
	long delay = 5;
	/**
	 * The same list instance is handed to JobsAdapter in onCreate.
	 */
	List<JobsBean> jobs = new ArrayList<JobsBean>();
	JobsAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		MobclickAgent.onEvent(this, "YM_Event_CommJob");
		Log.i("jobapp", "umeng: YM_Event_CommJob");
		setContentView(R.layout.comm_job);
		context = this;
		listView = (ListView) findViewById(R.id.job_list);
		backButton = (ImageButton) findViewById(R.id.btn_title_back);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("工作推荐");

		listView.setOnItemClickListener(new CommJobItemClickListener(this));
		backButton.setOnClickListener(new CommJobBackClickListener(this));

		// Jobs are marked read before the broadcast goes out, so a receiver that recounts from
		// that state sees the update.
		CommonCTQT.markJobsRead(context);
		Intent bc = new Intent("teltetia.qt.activity.action.count");
		// The "tab" extra carries the integer 2 with the broadcast.
		bc.putExtra("tab", 2);
		context.sendBroadcast(bc);
		adapter = new JobsAdapter(context, jobs, listView, true);
		listView.setAdapter(adapter);

		CommJobLayoutRunnable commJobLayoutRunnable = new CommJobLayoutRunnable(this);
		// The runnable is posted after the adapter is set, so it runs against an attached adapter
		// once onCreate has returned.
		handler.post(commJobLayoutRunnable);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonCTQT.dismissQuietly(loadingDialog);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
