/*
 * Loads one job by id off the UI thread and opens its detail screen. Call execute with the job id
 * as the first parameter. onPreExecute shows a loading dialog, doInBackground asks ApiClient2 for
 * the job, and onPostExecute closes the dialog. A non-null job is then passed to
 * JobInfoByIdActivity as the serializable extra "jobsBean"; a null result only shows a failure
 * toast.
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

final class LoadJobTask extends AsyncTask<String, Void, JobsBean> {
    final TalkTureActivity activity;

    LoadJobTask(TalkTureActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final JobsBean doInBackground(String... params) {
        // params[0] must be supplied; otherwise the array access throws.
        String jobId = params[0];
        return new ApiClient2(this.activity.context).fetchJobDetail(jobId, 0);
    }

    @Override
    protected final void onPreExecute() {
        // The dialog is stored in the activity's shared uploadDialog field, which
        // PhotoUploadThread also closes.
        this.activity.uploadDialog = new LoadingDialog(this.activity.context,
                this.activity.findViewById(R.id.talk), "加载中...");
    }

    @Override
    protected final void onPostExecute(JobsBean job) {
        JobsBean result = job;
        // The dialog is dismissed before the branch, so it closes whether or not a job came back.
        CommonCTQT.dismissQuietly(this.activity.uploadDialog);
        if (result != null) {
            Intent jobIntent = new Intent(this.activity.context, JobInfoByIdActivity.class);
            Bundle jobExtras = new Bundle();
            jobExtras.putSerializable("jobsBean", result);
            jobIntent.putExtras(jobExtras);
            this.activity.startActivity(jobIntent);
        } else {
            Toast.makeText(this.activity.context, "加载工作数据失败", Toast.LENGTH_SHORT).show();
        }
    }
}
