/*
 * Confirms the location overlay. It starts a location update with WelcomeActivity.coordinates,
 * sets a static flag on the chat screen named by activityName, and then finishes the overlay.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.net.ApiClient2;

final class OverlayConfirmListener
    implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        (new ApiClient2(activity.context)).startLocationUpdate(WelcomeActivity.coordinates);
        // The literal comes first, so a null activityName does not throw. Any value other than
        // "single", "group" or "cusgroup" sets no flag.
        if ("single".equals(activity.activityName))
            TalkTureActivity.pendingSend = true;
        else
        if ("group".equals(activity.activityName))
            GroupTalkTureActivity.needRefresh = true;
        else
        if ("cusgroup".equals(activity.activityName))
            GroupTalkTure_Cus_Activity.shouldRefresh = true;
        activity.finish();
    }

    OverlayConfirmListener(LocationOverlayActivity locationoverlayactivity)
    {
        activity = locationoverlayactivity;
    }

    final LocationOverlayActivity activity;
}
