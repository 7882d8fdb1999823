/*
 * Loads one job's detail by the id in params[0] and opens JobInfoByIdActivity with it.
 * onPreExecute shows a loading dialog and stores it in the activity's uploadDialog field.
 * onPostExecute dismisses that dialog, then either starts the detail screen or, when the result is
 * null, shows a failure toast.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

//加载工作数据
final class LoadJobTask2 extends AsyncTask<String, Void, JobsBean> {

	final GroupTalkTure_Cus_Activity activity;

	LoadJobTask2(GroupTalkTure_Cus_Activity groupTalkTure_Cus_Activity) {
		activity = groupTalkTure_Cus_Activity;
	}

	@Override
	protected JobsBean doInBackground(String... params) {
		ApiClient2 client = new ApiClient2(activity.activity);
		JobsBean jobsBean = client.fetchJobDetail(params[0], 0);
		return jobsBean;
	}

	@Override
	protected void onPostExecute(JobsBean jobsBean) {
		CommonCTQT.dismissQuietly(activity.uploadDialog);
		if (jobsBean != null) {
			Intent intent = new Intent(activity.activity, JobInfoByIdActivity.class);
			Bundle bundle = new Bundle();
			// The bean travels as a Serializable extra under "jobsBean", so JobsBean must stay
			// serializable for this to work.
			bundle.putSerializable("jobsBean", jobsBean);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else
			Toast.makeText(activity.activity, "加载工作数据失败", Toast.LENGTH_SHORT)
					.show();
	}

	@Override
	protected void onPreExecute() {
		activity.uploadDialog = new LoadingDialog(activity.activity,
				activity.findViewById(R.id.parent), "加载中...");
	}
}
