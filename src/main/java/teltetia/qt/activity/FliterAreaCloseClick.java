/*
 * Closes FliterAreaActivity without touching the stored area or the changed flag, so the earlier
 * choice stands.
 */
package teltetia.qt.activity;

import android.view.View;

final class FliterAreaCloseClick implements View.OnClickListener {
   final FliterAreaActivity activity;
      FliterAreaCloseClick(FliterAreaActivity activity) {
         this.activity = activity;
   }

   public final void onClick(View view) {
        this.activity.finish();
   }
}
