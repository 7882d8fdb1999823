/*
 * Click handler for the reminder action button that acts on the activity's remindType: "0" opens
 * the dialer with a fixed number filled in, "1" opens MainActivity, and any other value does
 * nothing.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BusinessRemindActionClickListener
    implements View.OnClickListener
{
    final BusinessRemindActivity activity;

    BusinessRemindActionClickListener(BusinessRemindActivity businessremindactivity)
    {
        activity = businessremindactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if("0".equals(activity.remindType))
        {
            String s = "tel:4001234567";
            Intent intent = new Intent();
            // DIAL only fills in the number for the user to place, so unlike the CALL action it
            // needs no call permission.
            intent.setAction("android.intent.action.DIAL");
            intent.setData(Uri.parse(s));
            activity.context.startActivity(intent);
        } else
        if("1".equals(activity.remindType))
        {
            Intent intent1 = new Intent(activity.context, MainActivity.class);
            activity.startActivity(intent1);
        }
    }
}
