/*
 * On click, opens IntegrationRuleActivity from the points screen; the intent carries no extras and
 * no result is awaited.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

//进入积分规则
final class JifenRuleClickListener implements View.OnClickListener {
	
	final JifenActivity activity;
	
	
	JifenRuleClickListener(JifenActivity jifenActivity) {
		activity = jifenActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context,
				IntegrationRuleActivity.class);
		activity.startActivity(intent);
	}
}
