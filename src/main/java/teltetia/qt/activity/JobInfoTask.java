/*
 * Fetches one job's details for the search screen and opens them. doInBackground passes the first
 * string parameter and 0 to ApiClient2.fetchJobDetail. onPostExecute either starts
 * JobInfoByIdActivity with the resulting bean in its extras, or shows a failure toast when the
 * bean is null.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import teltetia.qt.bean.JobsBean;
import teltetia.qt.net.ApiClient2;

final class JobInfoTask extends AsyncTask
{

    JobInfoTask(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        // The params array must be a String array with at least one element, since only element 0
        // is used.
        String as[] = (String[])aobj;
        return (new ApiClient2(activity.context)).fetchJobDetail(as[0], 0);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        JobsBean jobsbean = (JobsBean)obj;
        if (jobsbean != null)
        {
            Intent intent = new Intent(activity.context, JobInfoByIdActivity.class);
            Bundle bundle = new Bundle();
            // The bean travels as a Serializable under the key "jobsBean" in the intent's extras
            // bundle.
            bundle.putSerializable("jobsBean", jobsbean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else
        {
            Toast.makeText(activity.context, "\u52A0\u8F7D\u5DE5\u4F5C\u6570\u636E\u5931\u8D25", Toast.LENGTH_SHORT).show();
        }
    }

    final SearchActivity activity;
}
