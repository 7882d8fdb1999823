/*
 * Opens the system picker for an image from external storage when the device is online and storage
 * is mounted, starting it for a result under request code 1. It closes the emoji panel and clears
 * isPanelVisible so the emoji toggle stays in step. If either check fails, a toast is shown
 * instead of the picker.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class GalleryClickListener implements View.OnClickListener {
    final GroupTalkTure_Cus_Activity activity;

    GalleryClickListener(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (CommonUtil.isNetworkConnected(this.activity.activity))
            if (Environment.getExternalStorageState().equals("mounted")) {
                Intent intent = new Intent("android.intent.action.PICK",
                        null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                this.activity.startActivityForResult(intent, 1);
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
