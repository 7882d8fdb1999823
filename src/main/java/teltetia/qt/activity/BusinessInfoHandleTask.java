/*
 * Background task that sends a user action for one business through ApiClient2. On the UI thread
 * it shows the dialog in mode "1" when the error code is "0000" and a poor-network toast
 * otherwise. The parameters passed to execute must form a String array whose first element is the
 * business id.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class BusinessInfoHandleTask extends AsyncTask
{
    final BusinessInfoActivity activity;

    BusinessInfoHandleTask(BusinessInfoActivity businessinfoactivity)
    {
        activity = businessinfoactivity;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).sendUserAction(((String[])aobj)[0]);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        JsonBean jsonbean = (JsonBean)obj;
        if(jsonbean.getErrorcode().equals("0000"))
        {
            BusinessInfoHandleDialog businessinfohandledialog = new BusinessInfoHandleDialog(activity, activity.context, "1");
            businessinfohandledialog.show();
        } else
        {
            CommonUtil.showPoorNetworkToast(activity.context);
        }
    }

    @Override
    protected final void onPreExecute()
    {
    }
}
