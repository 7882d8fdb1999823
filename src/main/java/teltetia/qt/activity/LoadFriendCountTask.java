/*
 * Fetches the number of users online in the background, then closes the no-login screen's loading
 * dialog and shows the count in its tip text.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class LoadFriendCountTask extends AsyncTask<Object, Void, Object>
{
	
	LoadFriendCountTask(NoLoginActivity paramNoLoginActivity)
	{
		  activity=paramNoLoginActivity;
		  
	}
	
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
	    
    return ApiClient2.fetchOnlineCount();
  }

  protected final void onPostExecute(Object paramObject)
  {
    String str = (String)paramObject;
    CommonCTQT.dismissQuietly(activity.loadingDialog);
    // An empty string from the server shows a fixed fallback sentence in place of the count.
    if (!"".equals(str))
    	activity.tipView.setText(str + "个朋友在使用钱途");
    else
    	activity.tipView.setText("超过10000个朋友在使用钱途");
    return;
  }

  protected final void onPreExecute()
  {
  }
  NoLoginActivity activity;
}
