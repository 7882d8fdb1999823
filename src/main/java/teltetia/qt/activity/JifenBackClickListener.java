/*
 * Finishes the points activity when the attached view is clicked.
 */
package teltetia.qt.activity;

import android.view.View;

final class JifenBackClickListener implements View.OnClickListener {
	
	final JifenActivity activity;
	
	
	JifenBackClickListener(JifenActivity jifenActivity) {
		activity = jifenActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
