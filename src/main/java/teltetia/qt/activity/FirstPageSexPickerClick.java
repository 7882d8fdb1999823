/*
 * Shows a list dialog of the choose_sex array. The same strings go to FirstPageSexPickerItemClick
 * so the tapped row index can be mapped back to its text.
 */
package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

import teltetia.qt.R;

final class FirstPageSexPickerClick implements View.OnClickListener {
     final FirstPage_Filter_NearbyFellowActivity activity;

     FirstPageSexPickerClick(FirstPage_Filter_NearbyFellowActivity activity) {
         this.activity = activity;
   }

   public final void onClick(View view) {
      // Read apart from setItems because the row listener needs the strings by index.
      String[] items = activity.getResources().getStringArray(R.array.choose_sex);
      AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
      builder.setItems(R.array.choose_sex, new FirstPageSexPickerItemClick(this, items));
      builder.show();
   }
}
