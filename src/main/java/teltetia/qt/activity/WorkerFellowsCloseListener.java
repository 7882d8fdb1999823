/*
 * Closes the fellow townsmen list by finishing WorkerFellowsActivity on any click on the attached
 * view.
 */
package teltetia.qt.activity;

import android.view.View;

final class WorkerFellowsCloseListener implements View.OnClickListener {
    final WorkerFellowsActivity activity;

    WorkerFellowsCloseListener(WorkerFellowsActivity workerFellowsActivity) {
        activity = workerFellowsActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
