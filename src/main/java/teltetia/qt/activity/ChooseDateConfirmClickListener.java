package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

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
        Calendar calendar = ChooseDateActivity.toCalendar("1990-01-01");
        // Calendar fields 1, 2 and 5 are YEAR, the zero-based MONTH and DAY_OF_MONTH.
        int i = calendar.get(1);
        int j = calendar.get(2);
        int k = calendar.get(5);
        // the age has to lie between 10 and 100 years
        if(activity.currentYear - i < 10 || activity.currentYear - i > 100)
        {
            Toast.makeText(activity, "\u8BF7\u786E\u4FDD\u60A8\u7684\u5E74\u9F84\u572810\u5230100\u5C81\u4E4B\u95F4", 1000).show();
            return;
        }
        // A date is applied here only when none has been chosen yet.
        if(ChooseDateActivity.selectedDate.equals(""))
            ChooseDateActivity.applyDate(i, j, k);
        ChooseDateActivity.dateChosen = true;
        activity.finish();
    }
}
