/*
 * Loads the recommended townsmen through CommonCTQT in the background and replaces
 * CommondFriendActivity's friends list with them, closing the loading dialog first.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.commond.CommonCTQT;

final class FriendLoadTask extends AsyncTask
{

	//变量声明
    final CommondFriendActivity activity;

    FriendLoadTask(CommondFriendActivity commondfriendactivity)
    {
        super();
        activity = commondfriendactivity;
    }

    protected final Object doInBackground(Object aobj[])
    {
        return CommonCTQT.loadTownsmenList(activity.context);
    }

    protected final void onPostExecute(Object obj)
    {
        List list = (List) obj;
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        // Clearing first means a null or empty result ends with no rows plus a toast; the adapter
        // is notified on both paths, so the list view matches friends.
        activity.friends.clear();
        if (list != null && list.size() > 0)
        {
            activity.friends.addAll(list);
        }
        else
        {
            Toast.makeText(activity.context, "\u6ca1\u6709\u597d\u53cb\u63a8\u8350\u8bb0\u5f55", 1000).show();
        }
        activity.adapter.notifyDataSetChanged();
    }

    protected final void onPreExecute()
    {
    }
}
