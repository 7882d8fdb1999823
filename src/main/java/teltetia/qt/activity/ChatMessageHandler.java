/*
 * Reacts to two message codes: -1 shows the "error" string from the message bundle as a long
 * toast, and 3 sends the chat entry through SendTalkTask2. Every other code falls to the default
 * case and does nothing.
 */
package teltetia.qt.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ChatMessageHandler extends Handler {
    final GroupTalkTure_Cus_Activity activity;

    ChatMessageHandler(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // If the current thread is interrupted, no case runs, but super.handleMessage is still
        // called.
        if (!Thread.currentThread().isInterrupted())
            switch (message.what) {
            case -1:
                Toast.makeText(this.activity.activity,
                        message.getData().getString("error"), Toast.LENGTH_LONG).show();
                break;
            case 3:
                // sendingPicture is set before the task is built, so SendTalkTask2 already sees it.
                activity.sendingPicture = true;
                new SendTalkTask2(activity)
                        .execute(new String[] { "", "0", "0", "0", "0" });
                break;
            default:
                break;
            }

        super.handleMessage(message);
    }
}
