/*
 * Click listener that forwards a button tap to ShareDialog.shareToSina.
 */
package teltetia.qt.view;

import android.view.View;

final class ShareClickListenerSina implements android.view.View.OnClickListener {

	final ShareDialog dialog;
	
	ShareClickListenerSina(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.shareToSina();
	}

}
