/*
 * Handles messages for the chat screen. Message 3 sets sendingPicture and starts SendMessageTask.
 * Message -1 shows the "error" string from the message's data bundle as a long toast. Other codes,
 * and every code when the current thread is interrupted, go straight to the base handler.
 */
package teltetia.qt.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class TalkHandler extends Handler {
    final TalkTureActivity activity;

    TalkHandler(TalkTureActivity talkTureActivity) {
        super();
        activity = talkTureActivity;
    }

    public final void handleMessage(Message msg) {
        if (!Thread.currentThread().isInterrupted()) {
            switch (msg.what) {
            case 3: // '\003'
                activity.sendingPicture = true;
                // Message 3 marks a picture send and sends a message with these five fixed arguments.
                new SendMessageTask(activity).execute(new String[] {"", "0", "0", "0", "0"});
                break;

            case -1: // '\uffff'
                String error = msg.getData().getString("error");
                Toast.makeText(activity.context, error, Toast.LENGTH_LONG).show();
                break;
            }
        }
        // The base handler is called after either branch, so it also runs for message 3 and
        // message -1.
        super.handleMessage(msg);
    }
}
