/*
 * Dialog button listener that finishes the update activity, reached through the handler that
 * created it, when the user declines to install.
 */
package teltetia.qt.view;

import android.content.DialogInterface;

final class InstallCancelListener implements DialogInterface.OnClickListener {

	final UpdateHandler handler;
	
	InstallCancelListener(UpdateHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(
			DialogInterface dialog,
			int which) {
		handler.updateVersion.finish();
	}

}
