/*
 * Handles a row of the single-choice dialog so the check boxes act as a radio group. A click
 * records the row's index in Dialogs.selectedIndex, checks its own box and unchecks every other
 * box in the shared array.
 */
package teltetia.qt.commond;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

final class RadioItemClickListener implements View.OnClickListener {
    private final int index;
    private final CheckBox checkBox;
    private final RelativeLayout[] layouts;
    private final CheckBox[] checkBoxes;

    RadioItemClickListener(int i, CheckBox checkBox, RelativeLayout[] relativeLayout, CheckBox[] checkBoxArr) {
        index = i;
        this.checkBox = checkBox;
        layouts = relativeLayout;
        checkBoxes = checkBoxArr;
    }

    @Override
    public final void onClick(View view) {
        Dialogs.selectedIndex = index;
        checkBox.setChecked(true);
        // Both arrays have items.length entries, so this bound also fits checkBoxes; for example,
        // a click on row 2 of 3 unchecks rows 0 and 1.
        for (int i = 0; i < layouts.length; i++) {
            if (i != index) {
                checkBoxes[i].setChecked(false);
            }
        }
    }

}
