package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

/**
 * Sends one private talk and updates the chat list. params are content, chat id, time, flag ("1"
 * after a local save, "2" for a resend, "0" for a picture or location) and list position.
 */
final class SendMessageTask extends AsyncTask<String, Void, TalkBean> {
	final TalkTureActivity activity;

	private String text;

	SendMessageTask(TalkTureActivity activity) {
		this.activity = activity;
	}

	// the input is read on the main thread, before the send
	@Override
	protected void onPreExecute() {
		text = "";
		if (!activity.sendingPicture && !TalkTureActivity.pendingSend) {
			try {
				text = activity.messageInput.getText().toString().trim();
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected TalkBean doInBackground(String... params) {
		// a location chosen on the map goes out as the talk's address
		if (TalkTureActivity.pendingSend) {
			activity.locationText = WelcomeActivity.coordinates;
		}
		String name = activity.partner.getRemark();
		if (name == null || "".equals(name)) {
			name = activity.partner.getNickname();
		}
		return new ApiClient2(activity.context).sendTalkMessage(params[0], params[1], params[2], params[3],
				params[4], activity.partner.getUserId(), text, activity.pictureUrl, "0", activity.locationText,
				name, activity.partner.getPicPath());
	}

	@Override
	protected void onPostExecute(TalkBean talk) {
		activity.pictureUrl = "";
		activity.pageNumber = 1;
		activity.submitButton.setClickable(true);
		CommonCTQT.dismissQuietly(activity.uploadDialog);
		if (talk != null && talk.getChatId() != null && !"".equals(talk.getChatId())) {
			if (!activity.sendingPicture && !TalkTureActivity.pendingSend) {
				activity.messageInput.setText("");
			}
			activity.markSending();
			if ("1".equals(talk.getFlag())) {
				activity.updateTalkBean(talk);
			} else if ("2".equals(talk.getFlag())) {
				// a resend moves the talk to the end
				activity.talkBeans.remove(talk.getPosition());
				activity.talkBeans.add(talk);
				activity.chatAdapter.notifyDataSetChanged();
			} else {
				activity.talkBeans.add(talk);
				activity.chatAdapter.notifyDataSetChanged();
			}
			activity.chatList.setSelection(activity.talkBeans.size() - 1);
			activity.locationText = "";
			TalkTureActivity.pendingSend = false;
			activity.sendingPicture = false;
		} else {
			CommonUtil.showPoorNetworkToast(activity.context);
		}
	}
}
