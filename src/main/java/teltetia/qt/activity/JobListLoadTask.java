/*
 * Loads the job list through CommonCTQT off the UI thread, replaces CommJobActivity's jobs list
 * with the result, then refreshes the adapter.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.commond.CommonCTQT;

final class JobListLoadTask extends AsyncTask
{

    // 变量声明
    final CommJobActivity activity;

    JobListLoadTask(CommJobActivity commjobactivity)
    {
        super();
        activity = commjobactivity;
    }

    protected final Object doInBackground(Object aobj[])
    {
        return CommonCTQT.loadJobBeans(activity.context);
    }

    protected final void onPostExecute(Object obj)
    {
        List list = (List) obj;
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        // The list is cleared before the check: a null or empty result leaves no rows and shows a
        // toast, and notifyDataSetChanged runs on both paths.
        activity.jobs.clear();
        if (list != null && list.size() > 0)
        {
            activity.jobs.addAll(list);
        }
        else
        {
            Toast.makeText(activity.context, "\u6CA1\u6709\u8BB0\u5F55", Toast.LENGTH_SHORT).show();
        }
        activity.adapter.notifyDataSetChanged();
    }

    protected final void onPreExecute()
    {
    }
}
