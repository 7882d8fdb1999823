package teltetia.qt.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import java.io.File;

import teltetia.qt.bean.Version;

/**
 * The update screen: offers the release it is given (UpdateDialog2), downloads the package with
 * DownloadThread while DownloadProgressDialog shows the progress, then asks to install it
 * (UpdateHandler). It has no layout of its own; closing any step closes it.
 */
public class UpdateVesrion extends Activity implements DialogInterface.OnDismissListener {

	/** The offered release, a bean.Version. */
	public static final String EXTRA_VERSION = "version";

	Version updateInfo;
	String apkPath;
	DownloadThread downloadThread;
	DownloadProgressDialog progressDialog;
	Handler handler;
	int downloadedSize = 0;
	long totalSize = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		updateInfo = (Version) getIntent().getSerializableExtra(EXTRA_VERSION);
		handler = new UpdateHandler(this);
		// The package is saved on the storage card under the name it has on the server.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示")
					.setMessage("没有可用的存储卡，无法下载新版本").setPositiveButton("确定", new EmptyClickListener(this))
					.create();
			dialog.setOnDismissListener(this);
			dialog.show();
			return;
		}
		String updatePath = updateInfo.getUpdatePath();
		apkPath = new File(Environment.getExternalStorageDirectory(),
				updatePath.substring(updatePath.lastIndexOf('/') + 1)).getPath();
		new UpdateDialog2(this, this).show();
	}

	public void onDismiss(DialogInterface dialog) {
		finish();
	}

	/** Stops a running download and closes the screen. */
	static void cancelUpdate(UpdateVesrion updateVersion) {
		if (updateVersion.downloadThread != null) {
			updateVersion.downloadThread.cancelled = true;
		}
		updateVersion.finish();
	}

	/** Hands the downloaded package to the system installer and closes the screen. */
	static void installApk(UpdateVesrion updateVersion) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(updateVersion.apkPath)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		updateVersion.startActivity(intent);
		updateVersion.finish();
	}
}
