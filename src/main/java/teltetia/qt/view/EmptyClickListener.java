/*
 * Dialog button listener whose click does nothing; it holds the update activity but never reads
 * it.
 */
package teltetia.qt.view;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {

	final UpdateVesrion updateVersion;
	
	EmptyClickListener(UpdateVesrion updateVersion) {
		this.updateVersion = updateVersion;
	}

	@Override
	public void onClick(
			DialogInterface dialog,
			int which) {
	}

}
