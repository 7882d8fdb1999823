/*
 * Starts a camera capture from the chat screen, but only when the network is connected and
 * external storage is mounted; otherwise it shows the matching warning toast. The photo name is
 * built from the activity's photoFile plus a timestamp, and any stale file with that name in the
 * external storage root is deleted. The camera then writes to that file, and the emoji panel
 * closes.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import teltetia.qt.commond.CommonUtil;

final class CameraCaptureClickListener implements View.OnClickListener {
	final TalkTureActivity activity;

	CameraCaptureClickListener(TalkTureActivity tal) {
		this.activity = tal;
	}

	public final void onClick(View view) {
		if (CommonUtil.isNetworkConnected(this.activity.context)) {
			// The literal "mounted" is the value of Environment.MEDIA_MOUNTED.
			if (Environment.getExternalStorageState().equals("mounted")) {
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				TalkTureActivity talkActivity = this.activity;
				StringBuilder nameBuilder = new StringBuilder(String
						.valueOf(this.activity.photoFile));
				// The pattern yields a 14-digit stamp from year to second. If photoFile is null,
				// String.valueOf makes the name start with "null".
				String str = new SimpleDateFormat("yyyyMMddHHmmss")
						.format(new Date());
				talkActivity.photoName = nameBuilder.append(str).toString();
				File file = new File(
						Environment.getExternalStorageDirectory() + "/"
								+ this.activity.photoName);
				if (file.exists()) {
					file.delete();
				}
				intent.putExtra(
						"output",
						Uri.fromFile(new File(Environment
								.getExternalStorageDirectory(),
								this.activity.photoName)));
				// The capture result comes back to the activity's onActivityResult with request
				// code 2.
				this.activity.startActivityForResult(intent, 2);
				this.activity.panelShown = false;
				this.activity.panelLayout.setVisibility(View.GONE);
			} else {
				Toast.makeText(this.activity.context,
						"您还没有安装SD卡无法进行图片上传功能，请确保已经插入SD卡", Toast.LENGTH_LONG)
						.show();
			}
		} else
			CommonUtil.showNoNetworkToast(this.activity.context);
	}

}
