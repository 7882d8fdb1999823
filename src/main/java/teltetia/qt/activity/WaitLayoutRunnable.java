/*
 * Reposts itself on NoLoginActivity's handler until the root layout has a size. It then either
 * loads the online-user count behind a loading dialog or, when offline, shows the no-network
 * toast.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

final class WaitLayoutRunnable implements Runnable
{
	
	WaitLayoutRunnable(NoLoginActivity paramNoLoginActivity)
	{
		  activity=paramNoLoginActivity;
		  
	}
	public void run()
	{
	    // retry later until the root layout has been measured
	    View localView = activity.findViewById(R.id.rootLayout);
	    // postDelayed takes milliseconds, so layoutPollDelay is used as a millisecond delay
	    // between retries.
	    if ((localView == null) || (localView.getWidth() <= 0) || (localView.getHeight() <= 0))
	        activity.handler.postDelayed(this, activity.layoutPollDelay);
	      else if (CommonUtil.isNetworkConnected(activity.activity))
	      {
	    	// LoadFriendCountTask closes this dialog in its onPostExecute.
	    	activity.loadingDialog = new LoadingDialog(activity.activity,
	    			activity.findViewById(R.id.rootLayout), "加载中...");
	    	  new LoadFriendCountTask(activity).execute(new String[0]);
	      }
	      else
	      {
	    	// When offline, any loading dialog already on the activity is closed before the toast.
	    	CommonCTQT.dismissQuietly(activity.loadingDialog);
	    	CommonUtil.showNoNetworkToast(activity.activity);
	      }
	  
	}
	NoLoginActivity activity;
}
