/*
 * Dialog choice that opens the system picker for images on external media, reporting back to the
 * activity with request code 1; without mounted storage it shows a long toast instead.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

final class PickPhotoDialogListener implements android.content.DialogInterface.OnClickListener {

	PickPhotoDialogListener(MyFutureActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		// "mounted" is the value of Environment.MEDIA_MOUNTED, so this holds only when external
		// storage is mounted read-write.
		if (Environment.getExternalStorageState().equals("mounted")) {
			Intent photoIntent = new Intent(Intent.ACTION_PICK, null);
			photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			activity.startActivityForResult(photoIntent, 1);
		} else {
			Toast.makeText(
					activity.context,
					"您还没有安装SD卡无法进行图片上传功能，请确保已经插入SD卡",
					Toast.LENGTH_LONG).show();

		}
	}

	final MyFutureActivity activity;
}
