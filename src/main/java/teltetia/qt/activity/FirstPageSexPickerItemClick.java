/*
 * Sex picker row listener: copies the tapped row's text into the activity's sexValue, shows it in
 * sexText and dismisses the dialog. Indexes line up because both sides use choose_sex.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;
import android.widget.TextView;

final class FirstPageSexPickerItemClick implements DialogInterface.OnClickListener {
     final FirstPageSexPickerClick parent;
     private final String[] items;

     FirstPageSexPickerItemClick(FirstPageSexPickerClick parent, String[] items) {
      this.parent = parent;
      this.items = items;
   }

   public final void onClick(DialogInterface dialog, int whichButton) {
      // whichButton is the tapped row index of the list dialog.
      parent.activity.sexValue = items[whichButton];
      TextView sexText = parent.activity.sexText;
       sexText.setText(parent.activity.sexValue);
      dialog.dismiss();
   }
}
