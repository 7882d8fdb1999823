/*
 * On a row tap, stores the tapped JobsBean in the activity's emptyJob field. It then opens
 * JobInfoByIdActivity with that bean serialized into the extras under "jobsBean".
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.JobsBean;

final class FavJobItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The adapter's item must be a JobsBean, or this cast throws ClassCastException.
        activity.emptyJob = (JobsBean)adapterview.getItemAtPosition(i);
        Intent intent = new Intent(activity.context, JobInfoByIdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("jobsBean", activity.emptyJob);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    FavJobItemClickListener(JobsFavActivity jobsfavactivity)
    {
        activity = jobsfavactivity;
    }

    final JobsFavActivity activity;
}
