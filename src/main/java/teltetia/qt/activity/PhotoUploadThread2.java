package teltetia.qt.activity;

import android.os.Looper;
import android.widget.Toast;

import java.io.File;

import org.json.JSONObject;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

/**
 * Uploads the cropped photo of the group chat; on success its address waits in pictureUrl and
 * message 3 sends it, otherwise message 4 is sent.
 */
final class PhotoUploadThread2 extends Thread {
	final GroupTalkTureActivity activity;

	PhotoUploadThread2(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// the toasts below need a looper on this thread
		Looper.prepare();
		File photo = new File("/sdcard/DCIM/photo.jpeg");
		try {
			String answer = GroupTalkTureActivity.uploadImage("photo.jpeg", photo);
			if (ApiClient2.parseStatusResponse(answer).getErrorcode().equals("0000")) {
				Toast.makeText(activity.activity, "上传成功", Toast.LENGTH_SHORT).show();
				activity.pictureUrl = new JSONObject(answer).getString("purl");
				activity.sendHandlerMessage(3);
			} else {
				Toast.makeText(activity.activity, "上传失败，请点击进行再次上传。", Toast.LENGTH_SHORT).show();
				activity.sendHandlerMessage(4);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity.activity, "上传失败，请点击进行再次上传。", Toast.LENGTH_SHORT).show();
			activity.sendHandlerMessage(4);
		}
		// The looper shows the toast, then quits, and the dialog is closed after that.
		CommonCTQT.loopThenDismiss(activity, activity.uploadDialog);
	}
}
