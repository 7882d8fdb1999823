/*
 * Dialog button handler that opens MainActivity from the registration-complete screen and finishes
 * that screen.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class ToMainClickListener implements DialogInterface.OnClickListener {

	private RegisterCompleteTask parent;

	ToMainClickListener(RegisterCompleteTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.activity.context, MainActivity.class);
		parent.activity.startActivity(intent);
		parent.activity.finish();
	}
}
