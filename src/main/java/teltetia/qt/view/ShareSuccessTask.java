/*
 * Runs on the main looper after a successful SDK share; it shows a success toast, then starts
 * recording the share in the background.
 */
package teltetia.qt.view;

import teltetia.qt.commond.CommonUtil;

 final class ShareSuccessTask implements Runnable {
 	
		final ShareCallback listener;
 	
 	ShareSuccessTask(ShareCallback listener) {
 		this.listener = listener;
 	}

		@Override
		public void run() {
			CommonUtil.showToast(listener.dialog.activity, "分享成功");
			listener.dialog.recordShare();
		}
 }
