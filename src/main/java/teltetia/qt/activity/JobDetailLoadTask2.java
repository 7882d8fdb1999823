/*
 * Loads the full record of a job tapped in JobsPhoneActivity. onPreExecute shows a LoadingDialog.
 * doInBackground calls fetchJobDetail with the id and 0. onPostExecute dismisses the dialog, then
 * either opens JobInfoByIdActivity with the bean or shows a failure toast when the result is null.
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

final class JobDetailLoadTask2 extends AsyncTask {
    protected final Object doInBackground(Object aobj[])
    {
        String[] params = (String[])aobj;
        return (new ApiClient2(activity.context)).fetchJobDetail(params[0], 0);
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (JobsBean)obj;
        // The popup is dismissed before the null check, so it closes on success and on failure
        // alike.
        CommonCTQT.dismissQuietly(activity.loadingPopup);
        if (obj != null)
        {
            Intent intent = new Intent(activity.context, JobInfoByIdActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("jobsBean", ((JobsBean) (obj)));
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return;
        } else
        {
            Toast.makeText(activity.context, "加载工作数据失败", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    protected final void onPreExecute()
    {
        // Stored on the activity so that onPostExecute's dismissQuietly closes this same dialog;
        // it is anchored on the R.id.parent view.
        activity.loadingPopup = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "加载中...");
    }

    JobDetailLoadTask2(JobsPhoneActivity jobsphoneactivity)
    {
        super();
        activity = jobsphoneactivity;
    }

    final JobsPhoneActivity activity;
}
