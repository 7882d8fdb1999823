/*
 * Finishes the rule activity when the attached view is clicked.
 */
package teltetia.qt.activity;

import android.view.View;

final class RuleBackClickListener implements View.OnClickListener {

	final IntegrationRuleActivity activity;

	RuleBackClickListener(IntegrationRuleActivity integrationRuleActivity) {
		activity = integrationRuleActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
