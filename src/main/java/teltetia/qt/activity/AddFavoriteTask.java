/*
 * Adds the job held by JobInfoByIdActivity to the user's favourites with ApiClient2.addFavourite
 * on a background thread, then reports the result on the UI thread. On error code "0000" it sets
 * the job's IssCol flag to "1" and switches the button to its unfavourite state; any other code
 * shows a toast with the server message.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.net.ApiClient2;

final class AddFavoriteTask extends AsyncTask {
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).addFavourite(activity.job.getJobId().toString());
    }

    protected final void onPostExecute(Object obj)
    {
        JsonBean jsonbean = (JsonBean)obj;
        if (jsonbean.getErrorcode().equals("0000"))
        {
            Toast.makeText(activity.context, "收藏成功，请到我的工作中查看", Toast.LENGTH_SHORT).show();
            // The local flag changes only on success, so after a failed call the job and the
            // button stay as they were.
            activity.job.setIssCol("1");
            activity.setUnfavoriteState();
            return;
        } else
        {
            Toast.makeText(activity.context, (new StringBuilder("收藏失败，原因可能是：")).append(jsonbean.getMsg().toString()).toString(), Toast.LENGTH_SHORT).show();
            return;
        }
    }

    protected final void onPreExecute()
    {
    }

    AddFavoriteTask(JobInfoByIdActivity activity1)
    {
        super();
        activity = activity1;
    }

    final JobInfoByIdActivity activity;
}
