/*
 * Closes FliterTimeActivity, leaving the stored time choice and changed flag as they were.
 */
package teltetia.qt.activity;

import android.view.View;

final class TimeCloseClick implements View.OnClickListener {
   final FliterTimeActivity activity;
   TimeCloseClick(FliterTimeActivity activity) {
         this.activity = activity;
   }
   public final void onClick(View view) { this.activity.finish();}
}
