/*
 * Click listener that forwards a button tap to ShareDialog.shareToWeixinSession.
 */
package teltetia.qt.view;

import android.view.View;

final class ShareClickListenerWeixinSession implements android.view.View.OnClickListener {

	final ShareDialog dialog;
	
	ShareClickListenerWeixinSession(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.shareToWeixinSession();
	}

}
