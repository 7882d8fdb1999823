/*
 * Click listener that finishes the JobsFavActivity it was built with whenever its view is clicked.
 */
package teltetia.qt.activity;

import android.view.View;

final class CloseActivityListener
    implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        activity.finish();
    }

    CloseActivityListener(JobsFavActivity jobsfavactivity)
    {
        activity = jobsfavactivity;
    }

    final JobsFavActivity activity;
}
