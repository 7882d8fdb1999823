/*
 * Main-looper receiver for DownloadThread messages. Code 265 refreshes the progress dialog from
 * the shared byte counters, and code 264 closes it and shows a dialog offering to install or exit.
 * Any other code is ignored.
 */
package teltetia.qt.view;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import teltetia.qt.commond.Dialogs;

final class UpdateHandler extends Handler {

	final UpdateVesrion updateVersion;
	
	UpdateHandler(UpdateVesrion updateVersion) {
		super();
		this.updateVersion = updateVersion;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 264:
			// The progress dialog exists here because UpdateDialog2 creates it before starting the
			// download thread.
			updateVersion.progressDialog.dismiss();
			// 安装新版本
			DialogInterface.OnClickListener install = new InstallConfirmListener(this);
			DialogInterface.OnClickListener cancel = new InstallCancelListener(this);
			Dialogs.showFourButtonDialog(updateVersion, "安装", "是否覆盖安装老乡群", "安装", install, "退出", cancel);
			break;
		case 265:
			int apkSize = updateVersion.downloadedSize;
			long totalSize = updateVersion.totalSize;
			if (updateVersion.progressDialog != null) {
				DownloadProgressDialog progress = updateVersion.progressDialog;
				// Multiplying by 100L first does the math in long and keeps the precision, so
				// 512000 of 1024000 bytes gives 51200000 / 1024000 = 50. A negative totalSize,
				// meaning no length was sent, gives a negative value, and a zero totalSize throws
				// ArithmeticException.
				final int percent = (int) (100L * updateVersion.downloadedSize / totalSize);
				if (progress.percentText != null) {
					progress.percentText.setText(percent + "%");
				}
				if (progress.countText != null) {
					progress.countText.setText(percent + "/100");
				}
				if (progress.progressBar != null) {
					progress.progressBar.setProgress(percent);
					Log.i("zhongshanqun", String.valueOf(percent));
				}
			}
			break;
		}
	}
}
