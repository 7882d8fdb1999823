/*
 * Finishes ChooseArea_For_ZS_Activity on click, closing that area chooser without a pick.
 */
package teltetia.qt.activity;

import android.view.View;

final class ZsAreaCloseClickListener
implements android.view.View.OnClickListener
{

    final ChooseArea_For_ZS_Activity activity;

    ZsAreaCloseClickListener(ChooseArea_For_ZS_Activity chooseAreaActivity)
    {
        activity = chooseAreaActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
