/*
 * Click handler that closes the business-info screen by finishing its activity.
 */
package teltetia.qt.activity;

import android.view.View;

final class BusinessInfoCloseClickListener
    implements View.OnClickListener
{
    final BusinessInfoActivity activity;

    BusinessInfoCloseClickListener(BusinessInfoActivity businessinfoactivity)
    {
        activity = businessinfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
