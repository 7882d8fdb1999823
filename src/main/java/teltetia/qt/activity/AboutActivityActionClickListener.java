/*
 * Click handler for the About screen's action button; it asks CommonCTQT to call customer service
 * with the activity's context and ignores any exception that call throws.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonCTQT;

final class AboutActivityActionClickListener
    implements View.OnClickListener
{
    final AboutActivity activity;

    AboutActivityActionClickListener(AboutActivity aboutactivity)
    {
        activity = aboutactivity;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            CommonCTQT.callCustomerService(activity.context);
        }
        catch(Exception exception) { }
    }
}
