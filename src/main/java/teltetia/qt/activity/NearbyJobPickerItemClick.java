/*
 * Job row listener for Filter_NearbyFellowActivity: stores the tapped row's text in jobValue,
 * shows it in jobText and dismisses the dialog.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;
import android.widget.TextView;

final class NearbyJobPickerItemClick implements DialogInterface.OnClickListener {
    final NearbyJobPickerClick parent;
    private final String[] items;

    NearbyJobPickerItemClick(NearbyJobPickerClick parent, String[] items) {
        this.parent = parent;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        // whichButton is the tapped row, so it indexes items from the same choose_sorts array.
        parent.activity.jobValue = items[whichButton];
        TextView jobText = parent.activity.jobText;
        jobText.setText(parent.activity.jobValue);
        dialog.dismiss();
    }
}
