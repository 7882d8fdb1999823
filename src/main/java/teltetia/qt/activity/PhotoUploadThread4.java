/*
 * Uploads a fixed JPEG file from external storage on a background thread and reports the outcome.
 * On an error code of "0000" it stores the returned "purl" as the activity's picPath and sets
 * upload status 3; any other code or any exception shows a failure toast and sets status 4.
 */
package teltetia.qt.activity;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class PhotoUploadThread4 extends Thread {

	PhotoUploadThread4(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	public final void run() {
		// Toast.makeText needs a Looper on the calling thread; prepare gives this worker thread
		// one.
		Looper.prepare();

		final File JPEGPATH = new File("/sdcard/DCIM/photo.jpeg");
		Log.e("uploadFile", "jpegpath:" + activity.nicknameEdit.getText().toString());
		HashMap wyrequestParams = new HashMap();
		wyrequestParams.put("photoName", "photo.jpeg");
		wyrequestParams.put("appPhoto", JPEGPATH);
		try {
			String jsontextresult = MyFutureActivity.uploadImage("photo.jpeg",
					JPEGPATH);
			Log.e("uploadFile", (new StringBuilder("result:")).append(
					jsontextresult.toString()).toString());
			// The response is parsed twice: once for its error code, then again as JSON to read
			// purl.
			if (ApiClient2.parseStatusResponse(jsontextresult.toString())
					.getErrorcode().equals("0000")) {
				JSONObject jsonObject = new JSONObject(jsontextresult
						.toString());

				Toast.makeText(activity.context, "上传成功",
						Toast.LENGTH_SHORT).show();
				// If "purl" is absent, getString throws a JSONException and the catch sets status
				// 4 after the success toast has already been shown.
				activity.picPath = jsonObject.getString("purl");
				Log.i("zhongshanqun", "upload succeeded pic:" + activity.picPath);
				MyFutureActivity.setUploadStatus(activity, 3);
			} else {

				Toast.makeText(activity.context, "上传失败，请点击进行再次上传。",
						Toast.LENGTH_SHORT).show();
				MyFutureActivity.setUploadStatus(activity, 4);

			}

		}

		catch (Exception e) {
			Toast.makeText(activity.context, "上传失败，请点击进行再次上传。",
					Toast.LENGTH_SHORT).show();
			MyFutureActivity.setUploadStatus(activity, 4);
		}
		// Runs the message loop so the toasts can display, then quits it; there is no dialog
		// to close.
		CommonCTQT.loopThenDismiss(activity, null);
	}

	final MyFutureActivity activity;
}
