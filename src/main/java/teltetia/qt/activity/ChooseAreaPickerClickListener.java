/*
 * Opens a dialog listing the activity's areaExtras labels. ChooseAreaPickerItemListener handles
 * the chosen index and reaches the activity through this listener.
 */
package teltetia.qt.activity;

import android.view.View;

final class ChooseAreaPickerClickListener
implements android.view.View.OnClickListener
{

    final ChooseAreaActivity activity;

    ChooseAreaPickerClickListener(ChooseAreaActivity chooseAreaActivity)
    {
        activity = chooseAreaActivity;
    }

    @Override
    public final void onClick(View view)
    {
        (new android.app.AlertDialog.Builder(activity)).setItems(activity.areaExtras, new ChooseAreaPickerItemListener(this)).show();
    }
}
