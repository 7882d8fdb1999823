/*
 * Shows a list dialog built from the ageRange string array. The same array is read up front and
 * handed to FirstPageAgePickerItemClick, so a tapped index can be turned back into its text.
 */
package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

import teltetia.qt.R;

final class FirstPageAgePickerClick implements View.OnClickListener {
    final FirstPage_Filter_NearbyFellowActivity activity;

    FirstPageAgePickerClick(FirstPage_Filter_NearbyFellowActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Loaded apart from setItems so the row listener can index the strings itself.
        String[] items = activity.getResources().getStringArray(R.array.ageRange);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
        builder.setItems(R.array.ageRange, new FirstPageAgePickerItemClick(this, items));
        builder.show();
    }
}
