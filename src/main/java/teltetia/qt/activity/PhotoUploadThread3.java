package teltetia.qt.activity;

import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class PhotoUploadThread3 extends Thread {
    final GroupTalkTure_Cus_Activity activity;

    PhotoUploadThread3(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A Looper is prepared because Toast.makeText on a worker thread needs one.
        Looper.prepare();
        File photoFile = new File("/sdcard/DCIM/photo.jpeg");
        ApiClient2 apiClient = new ApiClient2(this.activity.activity);
        Map<String, String> textParams = new HashMap();
        textParams.put("photoName", "photo.jpeg");
        Map<String, File> fileParams = new HashMap();
        fileParams.put("appPhoto", photoFile);
        String response;
        // Any exception from the upload or the JSON parsing is reported as a failed upload.
        try {
            response = GroupTalkTure_Cus_Activity.uploadImage("photo.jpeg",
					photoFile);
			if (ApiClient2.parseStatusResponse(response.toString()).getErrorcode()
					.equals("0000")) {
				JSONObject json = new JSONObject(response.toString());
				Toast.makeText(this.activity.activity, "上传成功", Toast.LENGTH_SHORT).show();
				// The returned "purl" is kept in pictureUrl, where the send button picks it up
				// later.
				this.activity.pictureUrl = json.getString("purl");
				GroupTalkTure_Cus_Activity.sendHandlerMessage(this.activity, 3);
			} else {
				Toast.makeText(this.activity.activity, "上传失败，请点击进行再次上传。", Toast.LENGTH_SHORT)
						.show();
				GroupTalkTure_Cus_Activity.sendHandlerMessage(this.activity, 4);
			}
        } catch (Exception ignored) {
			Toast.makeText(this.activity.activity, "上传失败，请点击进行再次上传。", Toast.LENGTH_SHORT)
					.show();
			GroupTalkTure_Cus_Activity.sendHandlerMessage(this.activity, 4);
        }
        // The looper shows the toast, then quits, and the dialog is closed after that.
        CommonCTQT.loopThenDismiss(this.activity, this.activity.uploadDialog);
    }
}
