/*
 * Dialog choice that starts the camera: builds a timestamped file name on external storage,
 * deletes any file already there, and launches the capture intent with that file as output and
 * request code 2; without mounted storage it shows a toast instead.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class TakePhotoDialogListener implements android.content.DialogInterface.OnClickListener {

	TakePhotoDialogListener(MyFutureActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (Environment.getExternalStorageState().equals("mounted")) {
			// The name is photoFileName plus 14 digits of local yyyyMMddHHmmss time, so two shots
			// in the same second get the same name.
			activity.cameraFileName = activity.photoFileName
					+ new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			final File takePhotoCache = new File(Environment
					.getExternalStorageDirectory()
					+ "/"
					+ activity.cameraFileName);
			if (takePhotoCache.exists()) {
				takePhotoCache.delete();
			}

			final Intent getImageByCamera = new Intent(
					"android.media.action.IMAGE_CAPTURE");

			// "output" is the value of MediaStore.EXTRA_OUTPUT, telling the camera app to write
			// the full image to this file.
			getImageByCamera.putExtra("output", Uri.fromFile(new File(
					Environment.getExternalStorageDirectory(),
					activity.cameraFileName)));
			activity.startActivityForResult(getImageByCamera, 2);
		} else {
			Toast.makeText(
					activity.context,
					"您还没有安装SD卡无法进行图片上传功能，请确保已经插入SD卡",
					Toast.LENGTH_LONG).show();
			return;
		}
	}

	final MyFutureActivity activity;
}
