package teltetia.qt.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Messages of the hometown group chat: 3 sends the uploaded picture, -1 shows the "error" text.
 */
final class GroupTalkHandler extends Handler {
	final GroupTalkTureActivity activity;

	GroupTalkHandler(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (message.what) {
			case 3:
				// the typed text stays out of a picture talk
				activity.sendingPicture = true;
				new SendTalkTask(activity).execute(new String[] { "", "0", "0", "0", "0" });
				break;
			case -1:
				Toast.makeText(activity.activity, message.getData().getString("error"), Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
		super.handleMessage(message);
	}
}
