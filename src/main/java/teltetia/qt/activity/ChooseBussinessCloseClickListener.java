/*
 * Finishes ChooseBussinessActivity on click; the static selection state on it is left unchanged.
 */
package teltetia.qt.activity;

import android.view.View;

final class ChooseBussinessCloseClickListener
implements android.view.View.OnClickListener
{

    final ChooseBussinessActivity activity;

    ChooseBussinessCloseClickListener(ChooseBussinessActivity chooseBussinessActivity)
    {
        activity = chooseBussinessActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
