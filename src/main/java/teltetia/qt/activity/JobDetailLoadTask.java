/*
 * Fetches one job by id for CommJobActivity and opens JobInfoByIdActivity with it. onPreExecute
 * creates the loading dialog on the UI thread, doInBackground queries ApiClient2 with the id
 * passed to execute, and onPostExecute closes the dialog. It then either starts the detail screen
 * or, when no job came back, shows a toast.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import teltetia.qt.bean.JobsBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

final class JobDetailLoadTask extends AsyncTask
{

    // 变量声明
    final CommJobActivity activity;

    JobDetailLoadTask(CommJobActivity commjobactivity)
    {
        super();
        activity = commjobactivity;
    }

    protected final Object doInBackground(Object aobj[])
    {
        // The caller must pass at least one String; only element 0, the job id, is used.
        String as[] = (String[])aobj;
        ApiClient2 apiclient2 = new ApiClient2(activity.context);
        String s = as[0];
        return apiclient2.fetchJobById(s, 0);
    }

    protected final void onPostExecute(Object obj)
    {
        JobsBean jobsbean = (JobsBean)obj;
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        if (jobsbean != null)
        {
            Intent intent = new Intent(activity.context, JobInfoByIdActivity.class);
            Bundle bundle = new Bundle();
            // The bean travels as a Serializable under "jobsBean", the key the detail screen has
            // to read.
            bundle.putSerializable("jobsBean", jobsbean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return;
        }
        else
        {
            CommonUtil.showToast(activity.context, "\u804C\u4F4D\u4FE1\u606F\u5DF2\u5220\u9664");
            return;
        }
    }

    protected final void onPreExecute()
    {
        activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(teltetia.qt.R.id.parent), "\u52A0\u8F7D\u4E2D...");
    }
}
