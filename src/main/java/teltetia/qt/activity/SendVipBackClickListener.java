/*
 * Back-button handler that just finishes the SendVipActivity it was created with, doing no other
 * cleanup.
 */
package teltetia.qt.activity;

import android.view.View;

final class SendVipBackClickListener implements android.view.View.OnClickListener {

       SendVipBackClickListener(SendVipActivity sendvipactivity) {
            activity = sendvipactivity;
        }

        public final void onClick(View view) {
            activity.finish();
        }

         final SendVipActivity activity;

   
      
    }
