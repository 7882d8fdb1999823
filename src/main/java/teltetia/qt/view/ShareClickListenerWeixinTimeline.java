/*
 * Click listener that forwards a button tap to ShareDialog.shareToWeixinTimeline.
 */
package teltetia.qt.view;

import android.view.View;

final class ShareClickListenerWeixinTimeline implements android.view.View.OnClickListener {

	final ShareDialog dialog;
	
	ShareClickListenerWeixinTimeline(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.shareToWeixinTimeline();
	}

}
