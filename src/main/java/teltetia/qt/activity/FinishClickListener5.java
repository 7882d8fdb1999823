/*
 * A click handler that closes the shield-removal screen by finishing its activity, whichever view
 * was clicked.
 */
package teltetia.qt.activity;

import android.view.View;

final class FinishClickListener5
    implements android.view.View.OnClickListener
{

    FinishClickListener5(RemoveShieldActivity removeshieldactivity)
    {
        super();
        activity = removeshieldactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final RemoveShieldActivity activity;
}
