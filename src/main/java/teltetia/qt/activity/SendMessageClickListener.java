package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

/**
 * Send button of the hometown group chat: typed text is saved locally and sent, else an uploaded
 * picture (pictureUrl) is sent, else an empty message is refused.
 */
final class SendMessageClickListener implements View.OnClickListener {
	final GroupTalkTureActivity activity;

	SendMessageClickListener(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!CommonUtil.isNetworkConnected(activity.activity)) {
			CommonUtil.showNoNetworkToast(activity.activity);
			return;
		}
		if (!activity.inputEdit.getText().toString().trim().equals("")) {
			activity.sendButton.setClickable(false);
			new SendGroupTextTask(activity).execute(new String[0]);
		} else if (!activity.pictureUrl.equals("")) {
			activity.sendButton.setClickable(false);
			new SendTalkTask(activity).execute(new String[] { "", "0", "0", "0", "0" });
		} else {
			Toast.makeText(activity.activity, "发送消息不能为空", Toast.LENGTH_SHORT).show();
			activity.inputEdit.setText("");
		}
	}
}
