/*
 * Click listener that finishes its LocationOverlayActivity; unlike OverlayConfirmListener, it
 * sends no location update and sets no flag.
 */
package teltetia.qt.activity;

import android.view.View;

final class CloseOverlayListener
    implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        activity.finish();
    }

    CloseOverlayListener(LocationOverlayActivity locationoverlayactivity)
    {
        activity = locationoverlayactivity;
    }

    final LocationOverlayActivity activity;
}
