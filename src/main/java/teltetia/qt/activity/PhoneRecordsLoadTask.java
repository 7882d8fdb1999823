/*
 * Fills JobsPhoneActivity's job list with the records returned by loadCalledJobs and dismisses the
 * loading popup that PhoneListLoaderRunnable opened.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.commond.CommonCTQT;

/**
 * Loads the call records with CommonCTQT.loadCalledJobs off the UI thread.
 */
final class PhoneRecordsLoadTask extends AsyncTask {
    protected final Object doInBackground(Object aobj[])
    {
        return CommonCTQT.loadCalledJobs(activity.context);
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (List)obj;
        CommonCTQT.dismissQuietly(activity.loadingPopup);
        // The list is cleared before the size check, so an empty result shows no rows and a toast
        // instead of keeping the old rows.
        activity.jobs.clear();
        if (((List) (obj)).size() > 0)
            activity.jobs.addAll(((java.util.Collection) (obj)));
        else
            Toast.makeText(activity.getParent(), "暂无通话记录", 1000).show();
        activity.jobAdapter.notifyDataSetChanged();
    }

    protected final void onPreExecute()
    {
    }

    PhoneRecordsLoadTask(JobsPhoneActivity jobsphoneactivity)
    {
        super();
        activity = jobsphoneactivity;
    }

    final JobsPhoneActivity activity;
}
