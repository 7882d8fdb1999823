/*
 * Background task that sends a comma-separated list of family phone numbers to the server and
 * reports the result on SetFamilyActivity. onPreExecute shows a loading dialog over the activity's
 * viewLayout. doInBackground runs the request on a worker thread. onPostExecute dismisses that
 * dialog and chooses a toast from the returned error code.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class BindPhoneTask extends AsyncTask {

	BindPhoneTask(SetFamilyActivity setfamilyactivity)  {
        activity = setfamilyactivity;
    }

    @Override
	protected final Object doInBackground(Object aobj[])   {
    	// The caller must pass a String array whose first element is the whole number list, for
    	// example "12345678,87654321".
    	String phonesCsv = ((String[])aobj)[0];
        ApiClient2 apiclient = new ApiClient2(activity.context);
        JsonBean result = apiclient.bindFamilyPhones(phonesCsv);
        return result;
    }
    @Override
	protected final void onPostExecute(Object obj)   {
    	JsonBean result = (JsonBean)obj;
    	 
    	CommonCTQT.dismissQuietly(activity.loadingDialog);
    	// Only code "0000" sets BussinessHandleActivity.needRefresh and closes this screen. Code
    	// "02" gets a fixed connection-error text, and any other code shows the server's own
    	// message.
    	if(result.getErrorcode().equals("0000")){
    		BussinessHandleActivity.needRefresh = true;
    		Toast.makeText(activity.context, "绑定成功", Toast.LENGTH_SHORT).show();
    		activity.finish();
    	}else if(result.getErrorcode().equals("02")){
    		Toast.makeText(activity.context, "绑定失败，与服务器连接出现错误", Toast.LENGTH_SHORT).show();
    	}else{
    		Toast.makeText(activity.context, result.getMsg(), Toast.LENGTH_SHORT).show();
    	}
    	
    }

    @Override
	protected final void onPreExecute()  {
    	activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.viewLayout), "请求中...");
    	}

    final SetFamilyActivity activity;
}
