/*
 * Click handler that closes the contact-call screen by finishing its activity.
 */
package teltetia.qt.activity;

import android.view.View;

final class CallLinkManCloseClickListener
    implements View.OnClickListener
{
    final CallLinkManActivity activity;

    CallLinkManCloseClickListener(CallLinkManActivity calllinkmanactivity)
    {
        activity = calllinkmanactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
