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

/**
 * Takes a photo for the group chat into a new file on external storage (request code 2).
 */
final class CameraClickListener implements View.OnClickListener {
	final GroupTalkTureActivity activity;

	CameraClickListener(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!CommonUtil.isNetworkConnected(activity.activity)) {
			CommonUtil.showNoNetworkToast(activity.activity);
			return;
		}
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(activity.activity, "您还没有安装SD卡无法进行图片上传功能，请确保已经插入SD卡", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		activity.photoName = activity.defaultPhotoName + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		File file = new File(Environment.getExternalStorageDirectory() + "/" + activity.photoName);
		if (file.exists()) {
			file.delete();
		}
		intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), activity.photoName)));
		activity.startActivityForResult(intent, 2);
		activity.isEmojiShown = false;
		activity.emojiContainer.setVisibility(View.GONE);
	}
}
