/*
 * Click handler that closes the business-reminder screen by finishing its activity.
 */
package teltetia.qt.activity;

import android.view.View;

final class BusinessRemindCloseClickListener
    implements View.OnClickListener
{
    final BusinessRemindActivity activity;

    BusinessRemindCloseClickListener(BusinessRemindActivity businessremindactivity)
    {
        activity = businessremindactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
