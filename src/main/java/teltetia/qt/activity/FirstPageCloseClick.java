/*
 * Closes FirstPage_Filter_NearbyFellowActivity without writing preferences or setting a result,
 * unlike FirstPageSaveFilterClick.
 */
package teltetia.qt.activity;

import android.view.View;

final class FirstPageCloseClick implements View.OnClickListener {
     final FirstPage_Filter_NearbyFellowActivity activity;

     FirstPageCloseClick(FirstPage_Filter_NearbyFellowActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
        this.activity.finish();
   }
}
