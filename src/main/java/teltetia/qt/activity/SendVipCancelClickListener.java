/*
 * Cancel handler that closes SendVipActivity by finishing it; it behaves exactly like the back
 * handler.
 */
package teltetia.qt.activity;

import android.view.View;

final class SendVipCancelClickListener implements android.view.View.OnClickListener {

       SendVipCancelClickListener(SendVipActivity sendvipactivity) {
            activity = sendvipactivity;
        }

        public final void onClick(View view) {
            activity.finish();
        }

         final SendVipActivity activity;

   
      
    }
