package teltetia.qt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

import teltetia.qt.R;
import teltetia.qt.bean.QuickRegBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class QuickRegisterTask extends AsyncTask<String, Void, Object>
{
  QuickRegisterTask(NoLoginActivity paramNoLoginActivity)
  {
	  activity=paramNoLoginActivity;
  }

  protected final Object doInBackground(String[] paramArrayOfString)
  {
    // The count is raised here, so in onPostExecute counter already holds this attempt's number:
    // the first run sees 1 and the fourth sees 4.
    int i = activity.counter;
    int j = i + 1;
    activity.counter = j;
    TelephonyManager localTelephonyManager = (TelephonyManager)activity.activity.getSystemService("phone");
    localTelephonyManager.getLine1Number();
    String str2 = localTelephonyManager.getSimSerialNumber();
    String str3 = localTelephonyManager.getSubscriberId();
    Activity localActivity = activity.activity;
    String str4 = CommonUtil.getAutoPassword(localActivity);
    return ApiClient2.registerUser(str4, str2, str3);
  }

  protected final void onPostExecute(Object paramObject)
  {
    QuickRegBean localQuickRegBean = (QuickRegBean)paramObject;
    // the fourth attempt is the last one; earlier attempts retry after ten seconds
    if (activity.counter == 4)
      CommonCTQT.dismissQuietly(activity.loadingDialog);
    if (localQuickRegBean.getResultCode().equals("0000"))
    {
      String str = localQuickRegBean.getSmsFlag();
      if ("1".equals(str))
      {
        // The device is marked as auto-registered before logging in with the phone and password
        // the server returned.
        CommonUtil.setAutoRegister(activity.activity, true);
        String str3 = localQuickRegBean.getPhone();
        String str4 = localQuickRegBean.getPassword();
        new LoginTask3(activity).execute(new String[] { str3, str4 });
      }
      else if ("0".equals(str))
      {
        if (activity.counter != 4)
        {
          RetryQuickRegSmsTask localRetryTask1 = new RetryQuickRegSmsTask(this);
          scheduleRetry(localRetryTask1);
        }
        else
        {
          Intent localIntent = new Intent(activity.activity, RegisterVerifyActivity.class);
          activity.startActivity(localIntent);
        }
      }
      else if (activity.counter != 4)
      {
        RetryQuickRegFlagTask localRetryTask2 = new RetryQuickRegFlagTask(this);
        scheduleRetry(localRetryTask2);
      }
      else
      {
        CommonUtil.showPoorNetworkToast(activity.activity);
      }
    }
    else if (activity.counter != 4)
    {
      RetryQuickRegErrorTask localRetryTask3 = new RetryQuickRegErrorTask(this);
      scheduleRetry(localRetryTask3);
    }
    else
    {
      // On a failed last attempt, the server's own message is shown.
      String str2 = localQuickRegBean.getMsg();
      Toast.makeText(activity.activity, str2, Toast.LENGTH_SHORT).show();
    }
  }

  protected final void onPreExecute()
  {
    // A dialog still showing from an earlier attempt is reused, so retries do not stack dialogs.
    if ((activity.loadingDialog == null) || (!activity.loadingDialog.isShowing()))
    {
      Activity localActivity1 = activity.activity;
      View localView = activity.findViewById(R.id.rootLayout);
      String str = "正在注册...";
      LoadingDialog localLoadingDialog = new LoadingDialog(localActivity1, localView, str);
      activity.loadingDialog = localLoadingDialog;
    }
  }
  /**
   * Each retry gets its own Timer, and a second task cancels that Timer one millisecond after the
   * retry has run, which ends the Timer's thread.
   */
  private static void scheduleRetry(TimerTask task)
  {
    final Timer timer = new Timer();
    timer.schedule(task, 10000L);
    timer.schedule(new TimerTask()
    {
      public void run()
      {
        timer.cancel();
      }
    }, 10001L);
  }
  final NoLoginActivity activity;
}
