/*
 * Job picker row listener: stores the tapped row's text in the activity's jobValue, shows it in
 * jobText and closes the dialog. Indexes line up because both come from choose_sorts.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;
import android.widget.TextView;

final class FirstPageJobPickerItemClick implements DialogInterface.OnClickListener {
    final FirstPageJobPickerClick parent;
    private final String[] items;

    FirstPageJobPickerItemClick(FirstPageJobPickerClick parent, String[] items) {
        this.parent = parent;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        // For a list dialog, whichButton is the tapped row index, so it falls within items.
        parent.activity.jobValue = items[whichButton];
        TextView jobText = parent.activity.jobText;
        jobText.setText(parent.activity.jobValue);
        dialog.dismiss();
    }
}
