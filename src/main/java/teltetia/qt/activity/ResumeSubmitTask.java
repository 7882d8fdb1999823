/*
 * Delivers the user's resume for the current job with deliverResume. onPreExecute shows a
 * LoadingDialog, and onPostExecute dismisses it. A "0000" code shows a success toast; any other
 * code shows the poor-network toast.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class ResumeSubmitTask extends AsyncTask {
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).deliverResume(activity.job.getJobId());
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (JsonBean)obj;
        CommonCTQT.dismissQuietly(activity.loadingPopup);
        if (((JsonBean) (obj)).getErrorcode().equals("0000"))
        {
            Toast.makeText(activity.context, "简历投递成功，等待好消息吧！", Toast.LENGTH_SHORT).show();
            return;
        } else
        {
            // Every non-"0000" code lands here, so the server's message is never shown, unlike in
            // ReportJobTask.
            CommonUtil.showPoorNetworkToast(activity.context);
            return;
        }
    }

    protected final void onPreExecute()
    {
        // Stored on activity.loadingPopup so that onPostExecute dismisses this same dialog.
        activity.loadingPopup = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "提交中...");
    }

    ResumeSubmitTask(JobInfoByIdActivity activity1)
    {
        super();
        activity = activity1;
    }

    final JobInfoByIdActivity activity;
}
