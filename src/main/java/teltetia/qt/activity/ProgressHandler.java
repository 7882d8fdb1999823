/*
 * Handles progress messages on the thread whose Looper it was created on: what -1 shows the
 * "error" string from the message data as a long toast, and what 1 writes a percentage into
 * picHintView.
 */
package teltetia.qt.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ProgressHandler extends Handler {

	ProgressHandler(MyFutureActivity myFutureActivity) {
		this.activity = myFutureActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// 如果当前线程标志位未被中断
		if (!Thread.currentThread().isInterrupted()) {
			// Any other what value skips both cases and only reaches the base handling.
			switch (msg.what) {
			case -1:
				String error = msg.getData().getString("error");
				Toast.makeText(activity.context, error, Toast.LENGTH_LONG).show();
				break;
			// 更新进度
			case 1:
				// 计算百分比
				int progress = activity.uploadProgress * 100 / activity.retryCount;
				// The percentage is uploadProgress*100/retryCount in integer arithmetic, e.g. 3
				// and 8 give 300/8 = 37; retryCount must be non-zero.
				activity.picHintView.setText(String.valueOf(progress) + "%");
				break;
			}
		}
		super.handleMessage(msg);
	}

	final MyFutureActivity activity;
}
