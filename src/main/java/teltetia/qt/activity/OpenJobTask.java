/*
 * Fetches one job's details by the id passed to execute and opens JobInfoByIdActivity with them.
 * onPreExecute shows a LoadingDialog stored in activity.uploadDialog, and the background step
 * calls ApiClient2.fetchJobDetail. onPostExecute closes that dialog, then either starts the
 * activity or shows a short toast when the result is null.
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

final class OpenJobTask extends AsyncTask {
    final GroupTalkTureActivity activity;

    OpenJobTask(GroupTalkTureActivity activity1) {
        activity = activity1;
    }

    private JobsBean doInBackground(String as[]) {
        // Only as[0] is used, so execute needs at least one string.
        return (new ApiClient2(activity.activity)).fetchJobDetail(as[0], 0);
    }

    private void onPostExecute(JobsBean jobsbean) {
        // Dismissing before the branch closes the dialog on success and on failure.
        CommonCTQT.dismissQuietly(activity.uploadDialog);
        if (jobsbean != null) {
            Intent intent = new Intent(activity.activity, JobInfoByIdActivity.class);
            Bundle bundle = new Bundle();
            // The bean goes in as a Serializable extra under "jobsBean". The key must match what
            // the started activity looks up.
            bundle.putSerializable("jobsBean", jobsbean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity.activity, "\u52A0\u8F7D\u5DE5\u4F5C\u6570\u636E\u5931\u8D25", Toast.LENGTH_SHORT).show();
        }
    }

    protected final Object doInBackground(Object aobj[]) {
        String as[] = (String[]) aobj;
        return doInBackground(as);
    }

    protected final void onPostExecute(Object obj) {
        JobsBean jobsbean = (JobsBean) obj;
        onPostExecute(jobsbean);
    }

    protected final void onPreExecute() {
        // Runs on the UI thread before the background step, so the dialog is in place before the
        // result can arrive to dismiss it.
        activity.uploadDialog = new LoadingDialog(activity.activity, activity.findViewById(R.id.parent), "加载中...");
    }
}
