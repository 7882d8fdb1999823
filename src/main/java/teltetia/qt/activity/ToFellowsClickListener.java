/*
 * Dialog button handler that opens the group list for the user's area. It opens FellowsActivity
 * when isFellowsUser is set, WorkerFellowsActivity when isWorkMateUser is set, both when both are
 * set and neither when neither is set, and it does not finish the current screen.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class ToFellowsClickListener implements DialogInterface.OnClickListener {

	private RegisterCompleteTask parent;
	private boolean isFellowsUser;
	private boolean isWorkMateUser;

	ToFellowsClickListener(RegisterCompleteTask parent, boolean isFellowsUser, boolean isWorkMateUser) {
		this.parent = parent;
		this.isFellowsUser = isFellowsUser;
		this.isWorkMateUser = isWorkMateUser;
	}

	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		if (isFellowsUser) {
			parent.activity.startActivity(new Intent(parent.activity.context, FellowsActivity.class));
		}

		if (isWorkMateUser) {
			parent.activity.startActivity(new Intent(parent.activity.context, WorkerFellowsActivity.class));
		}

	}

}
