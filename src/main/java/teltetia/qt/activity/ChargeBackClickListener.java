/*
 * Closes the charge screen by finishing the activity it holds when the attached view is clicked.
 */
package teltetia.qt.activity;

import android.view.View;

final class ChargeBackClickListener implements View.OnClickListener {
	
	final IntegrationChargeActivity activity;
	
	
	ChargeBackClickListener(IntegrationChargeActivity paramIntegrationChargeActivity) {
		activity = paramIntegrationChargeActivity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
