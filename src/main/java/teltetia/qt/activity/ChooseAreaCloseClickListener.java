/*
 * Finishes ChooseAreaActivity on click, closing the area chooser without a pick.
 */
package teltetia.qt.activity;

import android.view.View;

final class ChooseAreaCloseClickListener
implements android.view.View.OnClickListener
{

    final ChooseAreaActivity activity;

    ChooseAreaCloseClickListener(ChooseAreaActivity chooseAreaActivity)
    {
        activity = chooseAreaActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
