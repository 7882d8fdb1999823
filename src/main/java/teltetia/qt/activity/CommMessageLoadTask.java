/*
 * Loads the stored public messages through CommonCTQT off the UI thread and replaces the contents
 * of CommMessageActivity's messages list with them, then refreshes the adapter.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.commond.CommonCTQT;

final class CommMessageLoadTask extends AsyncTask
{

    // 变量声明
    final CommMessageActivity activity;

    CommMessageLoadTask(CommMessageActivity commmessageactivity)
    {
        super();
        activity = commmessageactivity;
    }

    protected final Object doInBackground(Object aobj[])
    {
        return CommonCTQT.loadCommMessages(activity.context);
    }

    protected final void onPostExecute(Object obj)
    {
        List list = (List) obj;
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        // The list is cleared before the check, so a null or empty result leaves it empty and
        // shows a toast; notifyDataSetChanged runs on both paths.
        activity.messages.clear();
        if (list != null && list.size() > 0)
        {
            activity.messages.addAll(list);
        }
        else
        {
            Toast.makeText(activity.context, "\u6CA1\u6709\u516C\u5171\u6D88\u606F\u8BB0\u5F55", 1000).show();
        }
        activity.adapter.notifyDataSetChanged();
    }

    protected final void onPreExecute()
    {
    }
}
