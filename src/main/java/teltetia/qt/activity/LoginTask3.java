/*
 * Logs in with the phone and password passed as the first two execute arguments, plus the line
 * number, SIM serial and subscriber id read from TelephonyManager. On the main thread it closes
 * the loading dialog. Error code "0000" counts as success: it marks the auto-login, opens
 * MainActivity and starts a SyncUserRunnable thread. Any other code shows the poor-network toast.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class LoginTask3 extends AsyncTask<String, Void, Object>
{
	
	LoginTask3(NoLoginActivity paramNoLoginActivity)
	{
		  activity=paramNoLoginActivity;
		  
	}
	protected final Object doInBackground(String[] paramArrayOfString)
	{
		  String[] arrayOfString = paramArrayOfString;
		  TelephonyManager localTelephonyManager = 
		    (TelephonyManager)activity.activity.getSystemService("phone");
		  String str1 = localTelephonyManager.getLine1Number();
		  String str2 = localTelephonyManager.getSimSerialNumber();
		  String str3 = localTelephonyManager.getSubscriberId();
		  ApiClient2 localApiClient2 = new ApiClient2(activity.activity);
		  // Indexes 0 and 1 are read with no length check, so at least two strings must be passed;
		  // QuickRegisterTask passes the phone and password from its registration result.
		  String str4 = arrayOfString[0];
		  String str5 = "";
		  String str6 = arrayOfString[1];
		  String str7 = "1";
		  return localApiClient2.loginWithProfile(str4, str5, str6, str7, str1, str2, str3);
	}

  protected final void onPostExecute(Object paramObject)
  {
    JsonBean localJsonBean = (JsonBean)paramObject;
    CommonCTQT.dismissQuietly(activity.loadingDialog);
    if (localJsonBean.getErrorcode().equals("0000"))
    {
      WelcomeActivity.deviceId = "";
      Toast.makeText(activity.activity, "登录成功", Toast.LENGTH_SHORT).show();
      WelcomeActivity.autoLoggedIn = true;
      Intent localIntent = new Intent(activity.activity, MainActivity.class);
      activity.startActivity(localIntent);
      new Thread(new SyncUserRunnable(this)).start();
    }
    else
    {
      CommonUtil.showPoorNetworkToast(activity.activity);
    }
   
  }

  protected final void onPreExecute()
  {
  }
  NoLoginActivity activity;
}
