/*
 * Reports a view of the current job to the server through ApiClient2.recordJobView on a background
 * thread, using the job id as a string.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.net.ApiClient2;

final class JobFavCheckTask extends AsyncTask {
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).recordJobView(activity.job.getJobId().toString());
    }

    protected final void onPostExecute(Object obj)
    {
        if (((JsonBean)obj).getErrorcode().equals("0000"))
        {
        }
    }

    protected final void onPreExecute()
    {
    }

    JobFavCheckTask(JobInfoByIdActivity activity1)
    {
        super();
        activity = activity1;
    }

    final JobInfoByIdActivity activity;
}
