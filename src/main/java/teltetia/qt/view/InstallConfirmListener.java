/*
 * Dialog button listener that starts installing the downloaded package by passing the handler's
 * update activity to UpdateVesrion.installApk.
 */
package teltetia.qt.view;

import android.content.DialogInterface;

final class InstallConfirmListener implements DialogInterface.OnClickListener {
	
	final UpdateHandler handler;
	
	InstallConfirmListener(UpdateHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(
			DialogInterface dialog,
			int which) {
		UpdateVesrion.installApk(handler.updateVersion);
	}

}
