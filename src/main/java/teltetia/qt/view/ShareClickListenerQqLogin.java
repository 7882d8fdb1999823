/*
 * Click listener that forwards a button tap to ShareDialog.shareToQqLogin.
 */
package teltetia.qt.view;

import android.view.View;

final class ShareClickListenerQqLogin implements android.view.View.OnClickListener {

	final ShareDialog dialog;
	
	ShareClickListenerQqLogin(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.shareToQqLogin();
	}

}
