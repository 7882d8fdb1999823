/*
 * Click listener that forwards a button tap to ShareDialog.shareBySystem.
 */
package teltetia.qt.view;

import android.view.View;

final class ShareClickListenerSystem implements android.view.View.OnClickListener {

	final ShareDialog dialog;
	
	ShareClickListenerSystem(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.shareBySystem();
	}

}
