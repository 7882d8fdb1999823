package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

final class FirstPageSexPickerClick implements View.OnClickListener {
     final FirstPage_Filter_NearbyFellowActivity activity;

     FirstPageSexPickerClick(FirstPage_Filter_NearbyFellowActivity activity) {
         this.activity = activity;
   }

   /**
    * Opens the sex choices. The dialog rows and items share one array id, so a row index is a
    * valid items index.
    */
   public final void onClick(View view) {
      String[] items = activity.getResources().getStringArray(2131099652);
      AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
      builder.setItems(2131099652, new FirstPageSexPickerItemClick(this, items));
      builder.show();
   }
}
