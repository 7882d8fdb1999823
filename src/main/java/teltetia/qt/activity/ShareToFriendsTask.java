/*
 * Sends the activity's share content to one target through the server. On success it records the
 * share locally for each selected friend and shows ShareResultDialog. doInBackground returns the
 * raw response. onPostExecute parses it as JSON and checks for resultCode "0000". For each friend
 * it updates the conversation entry with the server's chatTimestamp and saves the chat text
 * locally with the returned chatId and chatTime. activity.sharing is cleared at the end on
 * success, on failure and after a JSON error.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.QiantuDbHelper;
import teltetia.qt.net.ApiClient2;

/**
 * 发送好工作给选中的朋友
 */
final class ShareToFriendsTask extends AsyncTask{
    final ShareWithMessageActivity activity;
    private String targetId;
    private String targetName;
    private String targetType;

    ShareToFriendsTask(ShareWithMessageActivity shareWithMessageActivity, String id, String name, String type) {
        super();
        activity = shareWithMessageActivity;
        targetId = id;
        targetName = name;
        targetType = type;
    }

    protected final Object doInBackground(Object[] parms) {
        ApiClient2 apiClient = new ApiClient2(activity.context);
        String content = activity.getShareContent();
        return apiClient.shareJob(content, targetId, targetName, targetType, "1");
    }

    protected final void onPostExecute(Object obj) {
        String result = (String) obj;
        super.onPostExecute(result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any other result code shows a failure toast and writes nothing locally.
            if ("0000".equals(jsonObject.getString("resultCode"))) {
                QiantuDbHelper dbHelper = AreaDataSource.getHelper(activity.context);
                String remark, nickname, name, picAddress, userId;
                Townsman friend;

                // 如果只发一个组员
                int listSize = activity.selectedFriends.size();
                StringBuffer names = new StringBuffer();
                for (int i = 0; i < listSize; i++) {
                    friend = activity.selectedFriends.get(i);
                    picAddress = friend.getPicPath();
                    remark = friend.getRemark();
                    nickname = friend.getNickname();
                    name = "";
                    // A set remark takes priority over the nickname; TextUtils.isEmpty treats both
                    // null and "" as unset.
                    if (TextUtils.isEmpty(remark)) {
                        name = nickname;
                    } else {
                        name = remark;
                    }

                    // Names are joined with commas and no trailing comma: Ann, Bo and Cy give
                    // "Ann,Bo,Cy", and a single friend gives just that name.
                    if (listSize == 1) {
                        names.append(name);
                    } else if (i != listSize-1) {
                        names.append(name+",");
                    } else {
                        names.append(name);
                    }

                    userId = friend.getUserId();
                    // The try is inside the loop, so a failure for one friend is printed and the
                    // loop moves on; the dialog still lists every friend's name.
                    try {
                        // The current unread count is read first, so the updated conversation
                        // entry keeps that count.
                        int unreadCount = dbHelper.getUnreadCountByAllId(dbHelper.getWritableDatabase(), userId);
                        CommonCTQT.putConversation(activity.context, userId, name, picAddress, "分享了一份好工作", jsonObject.getString("chatTimestamp"), "1", unreadCount);
                        String chat = activity.buildShareText();
                        ApiClient2 apiClient = new ApiClient2(activity.context);
                        // Every friend's local record uses the same chatId and chatTime taken from
                        // the single server reply.
                        apiClient.saveTalkLocal(jsonObject.getString("chatId"), userId, chat, targetId, jsonObject.getString("chatTime"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ShareResultDialog shareDialog = new ShareResultDialog(activity, activity.context, names);
                shareDialog.show();
            } else {
                CommonUtil.showToast(activity.context, "分享失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Clearing the flag here lets the activity start a new share once this one has finished.
        activity.sharing = false;
    }

}
