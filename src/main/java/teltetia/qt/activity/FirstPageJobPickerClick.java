/*
 * Shows a list dialog of the choose_sorts array. The same strings are passed to
 * FirstPageJobPickerItemClick so the tapped row index can be mapped back to its text.
 */
package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

import teltetia.qt.R;

final class FirstPageJobPickerClick implements View.OnClickListener {
    final FirstPage_Filter_NearbyFellowActivity activity;

    FirstPageJobPickerClick(FirstPage_Filter_NearbyFellowActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Read separately because setItems takes only the resource id, while the listener needs
        // the strings.
        String[] items = activity.getResources().getStringArray(R.array.choose_sorts);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
        builder.setItems(R.array.choose_sorts, new FirstPageJobPickerItemClick(this, items));
        builder.show();
    }
}
