/*
 * Click handler that opens the system picker for images on external storage, but only when the
 * device is online and storage is mounted. When the picker starts, it also hides the emoji panel.
 * When either check fails, it shows the matching toast instead.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class PickImageListener2 implements View.OnClickListener {
    final GroupTalkTureActivity activity;

    PickImageListener2(GroupTalkTureActivity activity1) {
        activity = activity1;
    }

    public final void onClick(View view) {
        if (CommonUtil.isNetworkConnected(activity.activity)) {
            // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other storage state leads
            // to the long toast.
            if (Environment.getExternalStorageState().equals("mounted")) {
                Intent intent = new Intent("android.intent.action.PICK", null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 1 is the value the activity's result handling must match to receive
                // the chosen image.
                activity.startActivityForResult(intent, 1);
                // The flag and the panel visibility are changed together, so the activity's record
                // of the panel matches what is on screen.
                activity.isEmojiShown = false;
                activity.emojiContainer.setVisibility(View.GONE);
            } else {
                Toast.makeText(activity.activity, "\u60A8\u8FD8\u6CA1\u6709\u5B89\u88C5SD\u5361\u65E0\u6CD5\u8FDB\u884C\u56FE\u7247\u4E0A\u4F20\u529F\u80FD\uFF0C\u8BF7\u786E\u4FDD\u5DF2\u7ECF\u63D2\u5165SD\u5361", Toast.LENGTH_LONG).show();
            }
        } else {
            CommonUtil.showNoNetworkToast(activity.activity);
        }
    }
}
