/*
 * Finishes the integration history activity when the attached view is clicked.
 */
package teltetia.qt.activity;

import android.view.View;

final class HistoryBackClickListener implements View.OnClickListener {
	
	final IntegrationHistoryActivity activity;
	
	
	HistoryBackClickListener(IntegrationHistoryActivity integrationHistoryActivity) {
		activity = integrationHistoryActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
