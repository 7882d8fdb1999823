package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Confirms the date and finishes the screen only when the age check passes.
 */
final class ChooseDateConfirmClickListener
implements android.view.View.OnClickListener
{

    final ChooseDateActivity activity;

    ChooseDateConfirmClickListener(ChooseDateActivity chooseDateActivity)
    {
        activity = chooseDateActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.datePicker.clearFocus();
        // The picker's year, zero-based month and day of month.
        int i = activity.datePicker.getYear();
        int j = activity.datePicker.getMonth();
        int k = activity.datePicker.getDayOfMonth();
        // the age has to lie between 10 and 100 years
        if(activity.currentYear - i < 10 || activity.currentYear - i > 100)
        {
            Toast.makeText(activity, "\u8BF7\u786E\u4FDD\u60A8\u7684\u5E74\u9F84\u572810\u5230100\u5C81\u4E4B\u95F4", 1000).show();
            return;
        }
        // The date shown on the picker is always applied.
        ChooseDateActivity.applyDate(i, j, k);
        ChooseDateActivity.dateChosen = true;
        activity.finish();
    }
}
