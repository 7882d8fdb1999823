/*
 * Finishes ChooseCityActivity on click, closing the city list without a choice.
 */
package teltetia.qt.activity;

import android.view.View;

final class ChooseCityCloseClickListener
implements android.view.View.OnClickListener
{

    final ChooseCityActivity activity;

    ChooseCityCloseClickListener(ChooseCityActivity chooseCityActivity)
    {
        activity = chooseCityActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
