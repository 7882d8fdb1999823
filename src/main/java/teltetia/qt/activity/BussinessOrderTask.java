/*
 * Sends the chosen package id to the server off the UI thread and handles the reply on it.
 * onPreExecute stores a loading dialog on the activity, and doInBackground passes the static
 * selectedName to ApiClient2. onPostExecute dismisses that dialog, then branches on the reply's
 * error code. "0000" opens BusinessRemindActivity with tip "1" and closes the chooser; any other
 * code shows a toast.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class BussinessOrderTask extends AsyncTask
{
    final ChooseBussinessActivity activity;

    BussinessOrderTask(ChooseBussinessActivity chooseBussinessActivity)
    {
        super();
        activity = chooseBussinessActivity;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        // selectedName must be set before execute; ChooseBussinessConfirmClickListener sets it
        // just before starting this task.
        return (new ApiClient2(activity.context)).sendUserAction(ChooseBussinessActivity.selectedName);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        result = (JsonBean)result;
        // The dialog is dismissed before any branch, so it goes away on success and on failure
        // alike.
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        if(((JsonBean) (result)).getErrorcode().equals("0000"))
        {
            Intent intent = new Intent(activity.context, BusinessRemindActivity.class);
            intent.putExtra("tip", "1");
            activity.startActivity(intent);
            activity.finish();
        } else
        // error code "02": the server could not be reached
        if(((JsonBean) (result)).getErrorcode().equals("02"))
            Toast.makeText(activity.context, "\u8BA2\u8D2D\u5931\u8D25\uFF0C\u4E0E\u670D\u52A1\u5668\u8FDE\u63A5\u51FA\u73B0\u9519\u8BEF", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity.context, ((JsonBean) (result)).getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final void onPreExecute()
    {
        activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.content), "\u63D0\u4EA4\u4E2D...");
    }
}
