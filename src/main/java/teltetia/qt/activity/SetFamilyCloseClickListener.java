/*
 * Close handler that finishes SetFamilyActivity without submitting anything typed into the phone
 * fields.
 */
package teltetia.qt.activity;

import android.view.View;

final class SetFamilyCloseClickListener implements android.view.View.OnClickListener {

       SetFamilyCloseClickListener(SetFamilyActivity setfamilyactivity) {
            activity = setfamilyactivity;
        }

        public final void onClick(View view) {
            activity.finish();
        }

         final SetFamilyActivity activity;

   
      
    }
