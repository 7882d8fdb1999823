/*
 * Shares the current job into a group chat. doInBackground calls shareJob and returns the raw
 * response string. onPostExecute parses it as JSON. On resultCode "0000" it stores an outgoing
 * message row in the local database, sends the job summary as a local message and opens
 * GroupTalkTureActivity. Other codes show a failure toast, and JSON errors are only printed.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.DatabaseHelper;
import teltetia.qt.net.ApiClient2;

final class ShareJobTask extends AsyncTask {
    protected final void onPostExecute(Object obj)
    {
        String s = (String)obj;
        super.onPostExecute(s);
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            // getString throws JSONException when resultCode is absent; that exception is caught
            // below, so no toast appears in that case.
            if ("0000".equals(jsonobject.getString("resultCode")))
            {
                // The nickname and picture path come from the "user_info" preferences, defaulting
                // to "" and "1".
                SharedPreferences sharedpreferences = activity.context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
                String s1 = CommonUtil.getUserId(activity.context);
                // s2 is the recipientId given to the constructor; the same value goes into the
                // database row and the sendLocalMessage call.
                String s2 = recipientId;
                DatabaseHelper helper = AreaDataSource.getDatabaseHelper(activity.context);
                // Any exception from the database or send steps is printed and the method returns,
                // so neither a toast nor the chat screen appears.
                try
                {
                    SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
                    // The unread count is read before the insert and passed into it.
                    int i = helper.getUnreadCountByAllId(sqlitedatabase, s1);
                    helper.insertGroupAllMessage(sqlitedatabase, s1, "我", "1", "分享了一份好工作", jsonobject.getString("chatTimestamp"), "0", i, s2);
                    // Builds name,area-company. Example: "Cook", "North" and "Acme" give
                    // "Cook,North-Acme"; a null part appears as "null".
                    s1 = (new StringBuilder(String.valueOf(activity.job.getJobName()))).append(",").append(activity.job.getWorkArea()).append("-").append(activity.job.getCompanyName()).toString();
                    (new ApiClient2(activity.context)).sendLocalMessage(CommonUtil.getPrefixedGroupId(activity.context), "", s1, sharedpreferences.getString("nickName", ""), sharedpreferences.getString("picPath", "1"), s2, jsonobject.getString("chatId"), jsonobject.getString("chatTime"));
                    Intent intent = new Intent();
                    intent.setClass(activity.context, GroupTalkTureActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                    return;
                }
            }
            // Reached when resultCode is anything other than "0000".
            CommonUtil.showToast(activity.context, "分享失败");
            return;
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    /**
     * Argument order matters: s becomes recipientId, s1 becomes jobId, and s2 becomes remark.
     */
    ShareJobTask(JobInfoByIdActivity activity1, String s, String s1, String s2)
    {
        super();
        activity = activity1;
        recipientId = s;
        jobId = s1;
        remark = s2;
    }

    final JobInfoByIdActivity activity;
    private String jobId;
    private String recipientId;
    private String remark;

    /**
     * Runs on a background thread; the share type is always "2", and the group id is the prefixed
     * form from CommonUtil.
     */
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).shareJob(CommonUtil.getPrefixedGroupId(activity.context), recipientId, jobId, remark, "2");
    }
}
