/*
 * Copies every date change in ChooseDateActivity's picker into the activity's year, month and day
 * fields, and passes the same values to the static applyDate.
 */
package teltetia.qt.activity;

import android.widget.DatePicker;

final class ChooseDateChangedListener
implements android.widget.DatePicker.OnDateChangedListener
{

    final ChooseDateActivity activity;

    ChooseDateChangedListener(ChooseDateActivity chooseDateActivity)
    {
        activity = chooseDateActivity;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int i, int j, int k)
    {
        // DatePicker months are zero-based, so March arrives as 2 and is stored that way.
        activity.year = i;
        activity.month = j;
        activity.day = k;
        ChooseDateActivity.applyDate(i, j, k);
    }
}
