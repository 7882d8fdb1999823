/*
 * Click handler that closes the group-building screen by finishing its activity, returning to the
 * screen beneath it.
 */
package teltetia.qt.activity;

import android.view.View;

final class BuildGroupCloseClickListener
    implements View.OnClickListener
{
    final BuildGroupActivity activity;

    BuildGroupCloseClickListener(BuildGroupActivity buildgroupactivity)
    {
        activity = buildgroupactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
