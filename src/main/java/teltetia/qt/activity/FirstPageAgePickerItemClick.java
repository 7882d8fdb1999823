package teltetia.qt.activity;

import android.content.DialogInterface;
import android.widget.TextView;

final class FirstPageAgePickerItemClick implements DialogInterface.OnClickListener {
    final FirstPageAgePickerClick parent;
    private final String[] items;

    FirstPageAgePickerItemClick(FirstPageAgePickerClick parent, String[] items) {
        this.parent = parent;
        this.items = items;
    }

    /**
     * Rows 0 to 4 map to fixed bounds in ageRange. A row beyond 4 keeps the previous bounds but
     * still updates the shown age text.
     */
    public final void onClick(DialogInterface dialog, int whichButton) {
        // Age range saved as "min,max"; empty means no limit
        switch (whichButton) {
            case 0:
                parent.activity.ageRange = "";
                break;
            case 1:
                parent.activity.ageRange = "16,25";
                break;
            case 2:
                parent.activity.ageRange = "26,35";
                break;
            case 3:
                parent.activity.ageRange = "36,45";
                break;
            case 4:
                parent.activity.ageRange = "45,100";
        }

        // Label and bounds come from separate sources, so the array order must match the switch
        // cases.
        parent.activity.ageValue = items[whichButton];
        TextView ageText = parent.activity.ageText;
        ageText.setText(parent.activity.ageValue);

        dialog.dismiss();
    }
}
