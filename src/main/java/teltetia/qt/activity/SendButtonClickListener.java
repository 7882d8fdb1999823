/*
 * Sends either the typed text, with SendLocalTalkTask, or an uploaded picture, with SendTalkTask2,
 * after checking the network.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

/**
 * Chooses what to send. Typed text comes first, then a pending pictureUrl, then an empty-message
 * warning.
 */
final class SendButtonClickListener implements View.OnClickListener {
    final GroupTalkTure_Cus_Activity activity;

    SendButtonClickListener(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // If the device is offline, nothing is sent and the input is kept.
        if (CommonUtil.isNetworkConnected(this.activity.activity)) {
            if (!this.activity.messageInput.getText().toString().trim()
                    .equals("")) {
                // emojiButton is made unclickable before either task starts, and nothing in this
                // listener makes it clickable again.
                this.activity.emojiButton.setClickable(false);
                new SendLocalTalkTask(this.activity).execute(new String[0]);
            } else if (!this.activity.pictureUrl.equals("")) {
                this.activity.emojiButton.setClickable(false);
                new SendTalkTask2(this.activity).execute(new String[] { "", "0",
                        "0", "0", "0" });
            } else if (this.activity.messageInput.getText().toString().trim()
                    .equals("")) {
                // This is reached only when both the trimmed text and pictureUrl are empty. For
                // example, input of three spaces gets this warning and is then cleared to empty.
                Toast.makeText(this.activity.activity, "发送消息不能为空", Toast.LENGTH_SHORT).show();
                this.activity.messageInput.setText("");
            }
        } else
            CommonUtil.showNoNetworkToast(this.activity.activity);
    }

}
