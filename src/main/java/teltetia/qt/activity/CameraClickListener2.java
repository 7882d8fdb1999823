/*
 * Starts the camera for a chat picture when the device is online and external storage is mounted.
 * The click builds a timestamped file name on the activity and deletes any old file with that
 * name. It then asks the camera to write to that file under request code 2, so the result comes
 * back to the activity. If either check fails, a toast is shown instead.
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

final class CameraClickListener2 implements View.OnClickListener {
    final GroupTalkTure_Cus_Activity activity;

    CameraClickListener2(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The network check comes before the storage check, so a user who is offline sees only the
        // no-network toast.
        if (CommonUtil.isNetworkConnected(this.activity.activity))
            if (Environment.getExternalStorageState().equals("mounted")) {
                Intent intent = new Intent(
                        "android.media.action.IMAGE_CAPTURE");
                // The timestamp is only accurate to the second, so two shots taken in the same
                // second get the same name, and the later shot deletes the earlier file.
                this.activity.photoFileName = (this.activity.phoneFileName + new SimpleDateFormat(
                        "yyyyMMddHHmmss").format(new Date()));
                File photoFile = new File(Environment
                        .getExternalStorageDirectory()
                        + "/"
                        + this.activity.photoFileName);
                if (photoFile.exists()) {
                    photoFile.delete();
                }
                Uri outputUri = Uri.fromFile(new File(
                        Environment.getExternalStorageDirectory(),
                        this.activity.photoFileName));
                intent.putExtra("output", outputUri);
                this.activity.startActivityForResult(intent, 2);
                this.activity.isPanelVisible = false;
                this.activity.emojiPanel.setVisibility(View.GONE);
            } else {
                Toast.makeText(this.activity.activity,
                        "您还没有安装SD卡无法进行图片上传功能，请确保已经插入SD卡", Toast.LENGTH_LONG)
                        .show();
            }
        else
            CommonUtil.showNoNetworkToast(this.activity.activity);
    }
}
