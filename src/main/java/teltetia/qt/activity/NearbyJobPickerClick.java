/*
 * Shows a list dialog of the choose_sorts array for Filter_NearbyFellowActivity. The same strings
 * go to NearbyJobPickerItemClick so a tapped index maps back to its text.
 */
package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

import teltetia.qt.R;

final class NearbyJobPickerClick implements View.OnClickListener {
    final Filter_NearbyFellowActivity activity;

    NearbyJobPickerClick(Filter_NearbyFellowActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Read apart from setItems, which takes only the resource id.
        String[] items = activity.getResources().getStringArray(R.array.choose_sorts);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
        builder.setItems(R.array.choose_sorts, new NearbyJobPickerItemClick(this, items));
        builder.show();
    }
}
