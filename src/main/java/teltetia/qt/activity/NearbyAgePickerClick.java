/*
 * Shows a list dialog of the ageRange array for Filter_NearbyFellowActivity. The same strings go
 * to NearbyAgePickerItemClick, which maps the tapped index to its text and bounds.
 */
package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

import teltetia.qt.R;

final class NearbyAgePickerClick implements View.OnClickListener {
    final Filter_NearbyFellowActivity activity;

    NearbyAgePickerClick(Filter_NearbyFellowActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Read separately so the row listener can index the strings itself.
        String[] items = activity.getResources().getStringArray(R.array.ageRange);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
        builder.setItems(R.array.ageRange, new NearbyAgePickerItemClick(this, items));
        builder.show();
    }
}
