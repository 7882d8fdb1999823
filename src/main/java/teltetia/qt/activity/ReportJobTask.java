/*
 * Submits a report on the current job with the reason passed to execute. On "0000" it thanks the
 * user, sets IssRep to "1" and relabels the report button. Any other code shows a toast with the
 * server message.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.net.ApiClient2;

final class ReportJobTask extends AsyncTask {
    protected final Object doInBackground(Object aobj[])
    {
        String[] params = (String[])aobj;
        // Only the first execute argument is used as the report text; calling execute with no
        // arguments throws ArrayIndexOutOfBoundsException.
        return (new ApiClient2(activity.context)).submitReport(activity.job.getJobId(), params[0]);
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (JsonBean)obj;
        if (((JsonBean) (obj)).getErrorcode().equals("0000"))
        {
            Toast.makeText(activity.context, "感谢举报，我们马上核实！", Toast.LENGTH_SHORT).show();
            activity.job.setIssRep("1");
            activity.reportButton.setText("已举报");
            return;
        } else
        {
            Toast.makeText(activity.context, (new StringBuilder("举报失败，原因可能是：")).append(((JsonBean) (obj)).getMsg().toString()).toString(), Toast.LENGTH_SHORT).show();
            return;
        }
    }

    protected final void onPreExecute()
    {
    }

    ReportJobTask(JobInfoByIdActivity activity1)
    {
        super();
        activity = activity1;
    }

    final JobInfoByIdActivity activity;
}
