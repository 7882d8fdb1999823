/*
 * On click, opens IntegrationHistoryActivity from the points screen with a plain intent that
 * carries no extras and awaits no result.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

//查看积分历史
final class JifenHistoryClickListener implements View.OnClickListener {
	
	final JifenActivity activity;
	
	
	JifenHistoryClickListener(JifenActivity jifenActivity) {
		activity = jifenActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context,
				IntegrationHistoryActivity.class);
		activity.startActivity(intent);
	}
}
