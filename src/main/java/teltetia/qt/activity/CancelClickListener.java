/*
 * Click listener that finishes RegisterChooseJobsMarkActivity without running
 * JobMarkConfirmListener, so jobmarkid and jobSelected are not written by this path.
 */
package teltetia.qt.activity;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final RegisterChooseJobsMarkActivity activity;

    CancelClickListener(RegisterChooseJobsMarkActivity registerchoosejobsmarkactivity) {
        activity = registerchoosejobsmarkactivity;
    }

	public final void onClick(View view) {
		activity.finish();
	}
}
