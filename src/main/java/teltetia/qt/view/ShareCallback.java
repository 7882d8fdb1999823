/*
 * Receives results from the share SDK and moves them onto the main looper. A success posts a task
 * that shows a toast and records the share, an error posts a task that shows an alert with the
 * exception text, and authorisation results are ignored.
 */
package teltetia.qt.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.sharesdk.BaiduShareException;
import com.baidu.sharesdk.ShareListener;

/**
 * 分享过程监听接口回调处理类
 */
 final class ShareCallback implements ShareListener {
 	
		final ShareDialog dialog;
		final Handler handler;
 	
 	ShareCallback(ShareDialog dialog) {
 		this.dialog = dialog;
 		handler = new Handler(Looper.getMainLooper());
 	}

		@Override
		public void onApiComplete(String response) {
			handler.post(new ShareSuccessTask(this));
		}
 	
		@Override
		public void onAuthComplete(Bundle response) {
		}

		@Override
		public void onError(BaiduShareException e) {
			final String message = e.toString();
			handler.post(new ShareErrorTask(this, message));
		}
 }
