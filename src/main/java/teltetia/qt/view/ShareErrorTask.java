/*
 * Posted to the main looper by ShareCallback; it shows an alert over the share dialog's activity
 * containing the SDK error text.
 */
package teltetia.qt.view;

import com.baidu.sharesdk.Utility;

 final class ShareErrorTask implements Runnable {
 	
 	final ShareCallback listener;
 	private final String message;
 	
 	ShareErrorTask(ShareCallback listener, String message) {
 		this.listener = listener;
 		this.message = message;
 	}

		@Override
		public void run() {
			Utility.showAlert(listener.dialog.activity, "错误提示", message);
		}
 }
