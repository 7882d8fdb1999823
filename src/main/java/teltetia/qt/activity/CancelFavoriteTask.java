/*
 * Removes the current job from the favourites with ApiClient2.removeFavourite, the reverse of
 * AddFavoriteTask. On error code "0000" it sets IssCol to "0", restores the favourite button and
 * raises the static favoriteChanged flag. Any other code shows a toast with the server message.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.net.ApiClient2;

final class CancelFavoriteTask extends AsyncTask {
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).removeFavourite(activity.job.getJobId().toString());
    }

    protected final void onPostExecute(Object obj)
    {
        JsonBean jsonbean = (JsonBean)obj;
        if (jsonbean.getErrorcode().equals("0000"))
        {
            Toast.makeText(activity.context, "已取消收藏", Toast.LENGTH_SHORT).show();
            activity.job.setIssCol("0");
            activity.setFavoriteState();
            // The flag is static, so it outlives this activity instance and can still be read
            // after the screen closes.
            JobInfoByIdActivity.favoriteChanged = true;
            return;
        } else
        {
            Toast.makeText(activity.context, (new StringBuilder("取消收藏失败，原因可能是：")).append(jsonbean.getMsg().toString()).toString(), Toast.LENGTH_SHORT).show();
            return;
        }
    }

    protected final void onPreExecute()
    {
    }

    CancelFavoriteTask(JobInfoByIdActivity activity1)
    {
        super();
        activity = activity1;
    }

    final JobInfoByIdActivity activity;
}
