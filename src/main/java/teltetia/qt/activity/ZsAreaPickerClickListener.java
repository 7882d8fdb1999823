/*
 * Opens a dialog listing ChooseArea_For_ZS_Activity's areaExtras labels. ZsAreaPickerItemListener
 * handles the chosen index and reaches the activity through this listener.
 */
package teltetia.qt.activity;

import android.view.View;

final class ZsAreaPickerClickListener
implements android.view.View.OnClickListener
{

    final ChooseArea_For_ZS_Activity activity;

    ZsAreaPickerClickListener(ChooseArea_For_ZS_Activity chooseAreaActivity)
    {
        activity = chooseAreaActivity;
    }

    @Override
    public final void onClick(View view)
    {
        (new android.app.AlertDialog.Builder(activity)).setItems(activity.areaExtras, new ZsAreaPickerItemListener(this)).show();
    }
}
