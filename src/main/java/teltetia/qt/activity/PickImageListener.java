/*
 * Opens the system gallery so the user can pick an image to send in chat. It does this only when
 * the network is connected and external storage is mounted.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

/**
 * 图片上传
 */
final class PickImageListener implements View.OnClickListener {
    final TalkTureActivity activity;

    PickImageListener(TalkTureActivity talkTureActivity) {
        super();
        activity = talkTureActivity;
    }

    public final void onClick(View view) {
        boolean netFlag = CommonUtil.isNetworkConnected(activity.context);
        if(netFlag){
            // Without mounted external storage, a long toast says an SD card is needed and the
            // picker is not opened.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent("android.intent.action.PICK", null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                // The chosen image comes back to TalkTureActivity's onActivityResult with request
                // code 1. panelShown is reset together with hiding panelLayout so the flag matches
                // what is on screen.
                activity.startActivityForResult(intent, 1);
                activity.panelShown = false;
                activity.panelLayout.setVisibility(View.GONE);
            } else {
                Toast.makeText(activity.context, "您还没有安装SD卡无法进行图片上传功能，请确保已经插入SD卡", Toast.LENGTH_LONG).show();
            }
        } else {
            CommonUtil.showNoNetworkToast(activity.context);
        }
    }
}
