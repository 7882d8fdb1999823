package teltetia.qt.activity;

import android.content.DialogInterface;
import android.widget.TextView;

final class NearbyAgePickerItemClick implements DialogInterface.OnClickListener {
    final NearbyAgePickerClick parent;
    private final String[] items;

    NearbyAgePickerItemClick(NearbyAgePickerClick parent, String[] items) {
        this.parent = parent;
        this.items = items;
    }

    /**
     * Rows 0 to 4 set fixed bounds in ageRange. Any other row leaves ageRange as it was,
     * while ageValue still takes that row's text.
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

        // The display text comes from the array and the stored bounds come from the switch.
        // Reordering the array makes them disagree.
        parent.activity.ageValue = items[whichButton];
        TextView ageText = parent.activity.ageText;
        ageText.setText(parent.activity.ageValue);

        dialog.dismiss();
    }
}
