/*
 * Background task that renames the group through ApiClient2 with the activity's groupId and
 * groupName, then reports the outcome in a toast.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class ChangeCusGroupNameTask extends AsyncTask
{
    final ChangeCusGroupNameActivity activity;

    public ChangeCusGroupNameTask(ChangeCusGroupNameActivity changecusgroupnameactivity)
    {
        activity = changecusgroupnameactivity;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).renameGroup(activity.groupId, activity.groupName);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        Boolean boolean1 = (Boolean)obj;
        super.onPostExecute(boolean1);
        if(boolean1.booleanValue())
        {
            CommonUtil.showToast(activity.context, "\u4FEE\u6539\u7FA4\u540D\u79F0\u6210\u529F");
            // On success the new name goes to GroupTalkTure_Cus_Activity's static groupName and
            // also back as the "groupname" extra with result code 3, and the screen closes. On
            // failure the screen stays open so the user can try again.
            GroupTalkTure_Cus_Activity.groupName = activity.groupName;
            activity.setResult(3, (new Intent()).putExtra("groupname", activity.groupName));
            activity.finish();
        } else
        {
            CommonUtil.showToast(activity.context, "\u4FEE\u6539\u7FA4\u540D\u79F0\u5931\u8D25");
        }
    }
}
