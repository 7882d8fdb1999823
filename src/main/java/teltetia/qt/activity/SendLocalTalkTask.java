/*
 * Stores the typed message as an unsent group talk through ApiClient2 in the background. If that
 * returns a talk with a chat id, it hands the talk to SendTalkTask2 with flag "1" and appends it
 * to the visible talk list at once. Otherwise it re-enables the emoji button and shows a
 * poor-network toast.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.util.Log;

import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class SendLocalTalkTask extends AsyncTask<String, Void, TalkBean> {

	final GroupTalkTure_Cus_Activity activity;

	SendLocalTalkTask(GroupTalkTure_Cus_Activity groupTalkTure_Cus_Activity) {
		activity = groupTalkTure_Cus_Activity;
	}

	@Override
	protected TalkBean doInBackground(String... params) {
		// Trimmed, so leading and trailing whitespace is not stored with the message.
		String content = activity.messageInput.getText().toString().trim();
		ApiClient2 client = new ApiClient2(activity.activity);
		TalkBean talk = null;
		String groupName = GroupTalkTure_Cus_Activity.groupName;
		String name = activity.userPrefs.getString("nickName", "");
		Log.i("zhongshanqun", "sendgrouplocal: " + activity.groupTag + "__"
				+ content + "_" + name + "_" + activity.deviceId);
		talk = client.storeUnsentGroupTalk(activity.groupTag, "", content, name,
				activity.deviceId);
		return talk;
	}

	@Override
	protected void onPostExecute(TalkBean talk) {
		activity.pictureUrl = "";
		activity.currentPage = 1;
		if (talk != null && talk.getChatId() != null) {
			// The last argument is the list size before the talk is appended below, which is the
			// index the new talk takes; with 4 talks it is "4".
			new SendTalkTask2(activity).execute(new String[] {
					talk.getChatContent(), talk.getChatId(),
					talk.getChatTime(), "1",
					new StringBuilder(String.valueOf(activity.talkBeans.size())).toString() });

			if (!activity.sendingPicture
					&& !GroupTalkTure_Cus_Activity.shouldRefresh) {
				activity.messageInput.setText("");
			}
			GroupTalkTure_Cus_Activity.markSending(activity);

				activity.talkBeans.add(talk);
				activity.talkAdapter.notifyDataSetChanged();
			activity.talkList.setSelection(activity.talkBeans.size() - 1);

			activity.locationText = "";
			GroupTalkTure_Cus_Activity.shouldRefresh = false;
			activity.sendingPicture = false;
		} else {
			activity.emojiButton.setClickable(true);
			CommonUtil.showPoorNetworkToast(activity.activity);
		}
	}

	@Override
	protected void onPreExecute() {
	}

}
