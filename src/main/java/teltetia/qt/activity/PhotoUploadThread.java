/*
 * Runs on its own thread to upload the photo at a fixed path and report the outcome. An errorcode
 * of "0000" shows a success toast, stores the server's "purl" in pictureUrl and calls
 * handleUploadResult with 3. Any other code, or any exception, shows a failure toast and calls
 * handleUploadResult with 4. loopThenDismiss runs afterwards, and uploadDialog is closed along
 * with it.
 */
package teltetia.qt.activity;

import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class PhotoUploadThread extends Thread {
	final TalkTureActivity activity;

	PhotoUploadThread(TalkTureActivity tal) {
		this.activity = tal;
	}

	public final void run() {
		// Toast.makeText needs a Looper on the calling thread, and this worker thread has none
		// until prepare runs.
		Looper.prepare();
		File photoImg = new File("/sdcard/DCIM/photo.jpeg");
		Map params = new HashMap();
		params.put("photoName", "photo.jpeg");
		Map files = new HashMap();
		files.put("appPhoto", photoImg);
		try {
			String result = TalkTureActivity.uploadImage("photo.jpeg", photoImg);
			JsonBean resultBean = ApiClient2.parseStatusResponse(result.toString());
			String errorcode = resultBean.getErrorcode();
			// A null errorcode throws here, so it also ends in the catch block with code 4.
			if (errorcode.equals("0000")) {
				JSONObject json = new JSONObject(result.toString());
				Toast.makeText(this.activity.context, "上传成功", Toast.LENGTH_SHORT).show();
				// If the response has no "purl", getString throws and control moves to the catch
				// block.
				this.activity.pictureUrl = json.getString("purl");
				TalkTureActivity.handleUploadResult(this.activity, 3);
			} else {
				Toast.makeText(this.activity.context, "上传失败，请点击进行再次上传。", Toast.LENGTH_SHORT).show();
				TalkTureActivity.handleUploadResult(this.activity, 4);
			}
		} catch (Exception e) {
			// upload errors take the failure branch with code 4
			Toast.makeText(this.activity.context, "上传失败，请点击进行再次上传。", Toast.LENGTH_SHORT).show();
			TalkTureActivity.handleUploadResult(this.activity, 4);
		}
		// The looper shows the toast, then quits, and the dialog is closed after that.
		CommonCTQT.loopThenDismiss(this.activity, this.activity.uploadDialog);
	}
}
