/*
 * Click listener that opens RechargeAccountActivity with the boolean extra rechargephone set to
 * true, the same intent RechargeResultHandler sends when the balance is too low.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class RechargeAccountPhoneListener implements View.OnClickListener {
    final RechargeAccountInfoActivity activity;
	
	 RechargeAccountPhoneListener(RechargeAccountInfoActivity activity) {
	     this.activity = activity;
	 }
	
	 @Override
	 public final void onClick(View v) {
		activity.startActivity(new Intent(activity.context,
				RechargeAccountActivity.class).putExtra("rechargephone",true));
    }
}
