/*
 * Sends a group chat message in the background and folds the server's reply into the activity's
 * talk list. onPreExecute captures the text and location on the main thread. doInBackground passes
 * them, with the five caller arguments, to ApiClient2.sendGroupMessage. onPostExecute then
 * updates, replaces or appends the talk according to its flag. Callers pass content, chat id,
 * time, a flag and a list position as strings.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class SendTalkTask2 extends AsyncTask<String, Void, TalkBean> {

	final GroupTalkTure_Cus_Activity activity;
	/**
	 * Set in onPreExecute and read in sendTalk; it stays empty when a picture is being sent or
	 * shouldRefresh is set.
	 */
	private String content;
	private String location;

	SendTalkTask2(GroupTalkTure_Cus_Activity groupTalkTure_Cus_Activity) {
		activity = groupTalkTure_Cus_Activity;
	}

	private TalkBean sendTalk(String... params) {
		ApiClient2 client = new ApiClient2(activity.activity);
		TalkBean talk = null;
		String groupName = GroupTalkTure_Cus_Activity.groupName;
		String name = activity.userPrefs.getString("nickName", "");
		talk = client.sendGroupMessage(params[0], params[1], params[2],
				params[3], params[4], activity.groupTag, content, activity.pictureUrl, "0",
				location, name, activity.deviceId, "6",
				activity.groupId, GroupTalkTure_Cus_Activity.groupName,
				activity.groupPicPath);
		return talk;
	}

	@Override
	protected TalkBean doInBackground(String... params) {
		TalkBean talkBean = sendTalk(params);
		return talkBean;
	}

	@Override
	protected void onPostExecute(TalkBean talk) {
		activity.pictureUrl = "";
		activity.currentPage = 1;
		activity.emojiButton.setClickable(true);
		// These resets run on success and failure alike, so the emoji button is clickable again
		// either way.
		CommonCTQT.dismissQuietly(activity.uploadDialog);

		// An empty chat id counts as a failure, just like a null result.
		if (talk != null && !"".equals(talk.getChatId())) {

			if (!activity.sendingPicture
					&& !GroupTalkTure_Cus_Activity.shouldRefresh) {
				activity.messageInput.setText("");
			}
			GroupTalkTure_Cus_Activity.markSending(activity);

			if ("1".equals(talk.getFlag())) {
				GroupTalkTure_Cus_Activity.updateTalk(activity, talk);
			} else if ("2".equals(talk.getFlag())) {// 如果是重发
				// Removes by the int position the talk carries, so the entry at that index is
				// dropped and the new talk goes to the end.
				activity.talkBeans.remove(talk.getPosition());
				activity.talkBeans.add(talk);
				activity.talkAdapter.notifyDataSetChanged();
			} else {
				activity.talkBeans.add(talk);
				activity.talkAdapter.notifyDataSetChanged();
			}
			activity.talkList.setSelection(activity.talkBeans.size() - 1);

			// This state is reset only on success. After a failure, locationText, shouldRefresh
			// and sendingPicture keep their values.
			activity.locationText = "";
			GroupTalkTure_Cus_Activity.shouldRefresh = false;
			activity.sendingPicture = false;
		} else {
			CommonUtil.showPoorNetworkToast(activity.activity);
		}
	}

	@Override
	protected void onPreExecute() {
		content = "";
		// 正常发送的时候, read on the main thread
		if (!activity.sendingPicture && !GroupTalkTure_Cus_Activity.shouldRefresh) {
			try {
				content = activity.messageInput.getText().toString().trim();
			} catch (Exception e) {
			}
		}
		// While shouldRefresh is set, WelcomeActivity.coordinates replaces locationText. It is read
		// here, as the caller may reset the mode once execute returns.
		if (GroupTalkTure_Cus_Activity.shouldRefresh) {
			activity.locationText = WelcomeActivity.coordinates;
		}
		location = activity.locationText;
	}

}
