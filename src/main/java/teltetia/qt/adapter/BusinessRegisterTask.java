/*
 * Sends the user action for one business id through ApiClient2 off the main thread. On a "0000"
 * error code it opens ApplyCardDialog with "1", and any other code shows the poor-network toast.
 */
package teltetia.qt.adapter;

import android.os.AsyncTask;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class BusinessRegisterTask
    extends AsyncTask
{
    final BusinessAdapter2 adapter;

    protected final void onPreExecute()
    {
    }

    protected final Object doInBackground(Object aobj[])
    {
        // The cast holds because BusinessClickListener passes a String[] to the raw varargs
        // execute, which hands over that very array. Index 0 is the business id.
        String[] arrayOfString = (String[]) aobj;
        return (new ApiClient2(adapter.context)).sendUserAction(arrayOfString[0]);
    }

    protected final void onPostExecute(Object obj)
    {
        JsonBean jsonBean = (JsonBean) obj;
        if (jsonBean.getErrorcode().equals("0000"))
        {
            final ApplyCardDialog dialog = new ApplyCardDialog(adapter, adapter.context, "1");
            dialog.show();
        }
        else
            CommonUtil.showPoorNetworkToast(adapter.context);
    }

    BusinessRegisterTask(BusinessAdapter2 businessadapter)
    {
        adapter = businessadapter;
    }

}
