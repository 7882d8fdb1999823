/*
 * Click listener that forwards a button tap to ShareDialog.shareToQqWeibo.
 */
package teltetia.qt.view;

import android.view.View;

final class ShareClickListenerQqWeibo implements android.view.View.OnClickListener {

	final ShareDialog dialog;
	
	ShareClickListenerQqWeibo(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.shareToQqWeibo();
	}

}
