/*
 * Click listener that finishes the RechargePhoneActivity passed to its constructor.
 */
package teltetia.qt.activity;

import android.view.View;

final class CloseClickListener6 implements View.OnClickListener {
    final RechargePhoneActivity activity;
	
	 CloseClickListener6(RechargePhoneActivity activity) {
	     this.activity = activity;
	 }
	
	 @Override
	 public final void onClick(View v) {
		activity.finish();
    }
}
