package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonUtil;

/**
 * First step of a text send: stores the talk locally (shown as sending), then hands it to
 * SendMessageTask with flag "1". With inviteChat set the talk is the invitation to a phone chat,
 * with agreePhoneChat it is the consent marker "kybd".
 */
final class RequestHotChatTask extends AsyncTask<String, Void, TalkBean> {
	static final String INVITE_TEXT = "我想和你电话热聊，同意的话请回复我吧！";
	static final String AGREE_CODE = "kybd";

	final TalkTureActivity activity;
	private String content;

	RequestHotChatTask(TalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		if (activity.agreePhoneChat) {
			content = AGREE_CODE;
		} else if (activity.inviteChat) {
			content = INVITE_TEXT;
		} else {
			content = activity.messageInput.getText().toString().trim();
		}
	}

	@Override
	protected TalkBean doInBackground(String... params) {
		return activity.dataManager.insertSentTalkLocal(activity.partner.getUserId(), content);
	}

	@Override
	protected void onPostExecute(TalkBean talk) {
		activity.pictureUrl = "";
		activity.pageNumber = 1;
		if (talk != null && talk.getChatId() != null) {
			// the position is the index the talk takes below
			new SendMessageTask(activity).execute(talk.getChatContent(), talk.getChatId(), talk.getChatTime(), "1",
					String.valueOf(activity.talkBeans.size()));
			if (!activity.inviteChat && !activity.agreePhoneChat) {
				activity.messageInput.setText("");
			}
			activity.inviteChat = false;
			activity.agreePhoneChat = false;
			activity.markSending();
			activity.talkBeans.add(talk);
			activity.chatAdapter.notifyDataSetChanged();
			activity.chatList.setSelection(activity.talkBeans.size() - 1);
		} else {
			// on success SendMessageTask turns the button back on
			activity.submitButton.setClickable(true);
			CommonUtil.showPoorNetworkToast(activity.context);
		}
	}
}
