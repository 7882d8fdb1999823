/*
 * Sends the ';'-separated user ids in the activity's searchText to ApiClient2.unshieldUsers in the
 * background. After the reply, the loading dialog is always dismissed. On code "0000" it shows a
 * success toast and starts LoadShieldedListTask, so the list and selectedMap are rebuilt. On "02"
 * it shows a connection-error toast, and any other code shows nothing.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class RemoveShieldTask extends AsyncTask
{

    RemoveShieldTask(RemoveShieldActivity removeshieldactivity)
    {
        super();
        activity = removeshieldactivity;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).unshieldUsers(activity.searchText);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        // The reply must be a JsonBean with a non-null error code, or the comparisons below throw.
        JsonBean jsonbean = (JsonBean)obj;
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        if (jsonbean.getErrorcode().equals("0000"))
        {
            Toast.makeText(activity.context, "\u89E3\u9664\u6210\u529F", Toast.LENGTH_SHORT).show();
            (new LoadShieldedListTask(activity)).execute(new String[0]);
        } else
        if (jsonbean.getErrorcode().equals("02"))
            Toast.makeText(activity.context, "\u89E3\u9664\u5931\u8D25\u5931\u8D25\uFF0C\u4E0E\u670D\u52A1\u5668\u8FDE\u63A5\u51FA\u73B0\u9519\u8BEF", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final void onPreExecute()
    {
        // A new LoadingDialog replaces the activity's reference; onPostExecute hands it to
        // dismissQuietly.
        activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "\u63D0\u4EA4\u4E2D...");
    }

    final RemoveShieldActivity activity;
}
