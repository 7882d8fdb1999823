/*
 * Click listener that opens RechargeAccountActivity from RechargeAccountInfoActivity with no
 * extras, unlike RechargeAccountPhoneListener, which adds rechargephone.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class RechargeAccountOpenListener implements View.OnClickListener {
    final RechargeAccountInfoActivity activity;
	
	 RechargeAccountOpenListener(RechargeAccountInfoActivity activity) {
	     this.activity = activity;
	 }
	
	 @Override
	 public final void onClick(View v) {
		activity.startActivity(new Intent(activity.context,
				RechargeAccountActivity.class));
    }
}
