/*
 * On a row tap in JobsPhoneActivity, takes the JobsBean at that position and starts
 * JobDetailLoadTask2 with its job id, so the full job is fetched before the detail screen opens.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.JobsBean;

final class PhoneJobItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        JobsBean job = (JobsBean)adapterview.getItemAtPosition(i);
        (new JobDetailLoadTask2(activity)).execute(new String[] {
            job.getJobId()
        });
    }

    PhoneJobItemClickListener(JobsPhoneActivity jobsphoneactivity)
    {
        activity = jobsphoneactivity;
    }

    final JobsPhoneActivity activity;
}
