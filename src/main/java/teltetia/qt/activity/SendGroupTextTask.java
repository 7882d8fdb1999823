/*
 * First step of sending a typed group message. The background step stores the message through
 * ApiClient2.storeUnsentGroupTalk with the user's nick name and picture path. onPostExecute starts
 * SendTalkTask with the stored talk and appends that talk to activity.talkList, so it shows while
 * the send runs. A null result or a missing chat id makes the send button clickable again and
 * shows a poor-network toast.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.util.Log;

import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class SendGroupTextTask extends AsyncTask {
    final GroupTalkTureActivity activity;

    SendGroupTextTask(GroupTalkTureActivity activity1) {
        activity = activity1;
    }

    private TalkBean doInBackground() {
        // The text is trimmed, so leading and trailing spaces are never stored.
        String s = activity.inputEdit.getText().toString().trim();
        ApiClient2 apiclient = new ApiClient2(activity.activity);
        String s2 = activity.userPreferences.getString("nickName", "");
        // picPath falls back to "1" when unset, the same default SendTalkTask uses.
        String s4 = activity.userPreferences.getString("picPath", "1");
        Log.i("zhongshanqun", (new StringBuilder("sendgrouplocal: ")).append(activity.groupTag).append("__").append(s).append("_").append(s2).append("_").append(s4).toString());
        return apiclient.storeUnsentGroupTalk(activity.groupTag, "", s, s2, s4);
    }

    private void onPostExecute(TalkBean talkbean) {
        activity.pictureUrl = "";
        activity.pageIndex = 1;
        // talkList.size() is read before the add below, so it equals the index the talk gets: with
        // 5 rows, the position sent is "5" and the talk lands at index 5. execute runs
        // SendTalkTask.onPreExecute right away, so that task reads inputEdit, sendingPicture and
        // needRefresh before the lines below clear them.
        if (talkbean != null && talkbean.getChatId() != null) {
            (new SendTalkTask(activity)).execute(new String[] {
                talkbean.getChatContent(), talkbean.getChatId(), talkbean.getChatTime(), "1", (new StringBuilder()).append(activity.talkList.size()).toString()
            });
            if (!activity.sendingPicture && !GroupTalkTureActivity.needRefresh)
                activity.inputEdit.setText("");
            activity.markSending();
            activity.talkList.add(talkbean);
            activity.talkAdapter.notifyDataSetChanged();
            activity.talkListView.setSelection(activity.talkList.size() - 1);
            activity.locationText = "";
            GroupTalkTureActivity.needRefresh = false;
            activity.sendingPicture = false;
        } else {
            // The button is made clickable again only on this failure path. On success,
            // SendTalkTask does it when it finishes.
            activity.sendButton.setClickable(true);
            CommonUtil.showPoorNetworkToast(activity.activity);
        }
    }

    protected final Object doInBackground(Object aobj[]) {
        return doInBackground();
    }

    protected final void onPostExecute(Object obj) {
        TalkBean talkbean = (TalkBean)obj;
        onPostExecute(talkbean);
    }

    protected final void onPreExecute() {
    }
}
