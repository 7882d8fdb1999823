/*
 * Click handler that closes the business-handle screen by finishing its activity.
 */
package teltetia.qt.activity;

import android.view.View;

final class BussinessHandleCloseClickListener
    implements View.OnClickListener
{
    final BussinessHandleActivity activity;

    BussinessHandleCloseClickListener(BussinessHandleActivity bussinesshandleactivity)
    {
        activity = bussinesshandleactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
