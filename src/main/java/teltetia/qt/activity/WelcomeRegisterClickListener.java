/*
 * Records the Umeng event "YM_Event_WelReg". On a build where CommonUtil.isSpecialBuild holds, it
 * starts quick registration when online or shows the no-network toast; on other builds it opens
 * RegisterVerifyActivity.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonUtil;

final class  WelcomeRegisterClickListener implements View.OnClickListener
{
	
	WelcomeRegisterClickListener(NoLoginActivity paramNoLoginActivity)
	{
		  activity=paramNoLoginActivity;
		  
	}
	public void onClick(View paramView)
	{
		  MobclickAgent.onEvent( activity.activity, "YM_Event_WelReg");
		  // The inner if pairs with the first else, and the outer else belongs to this
		  // isSpecialBuild check.
		  if (CommonUtil.isSpecialBuild())
		    if (CommonUtil.isNetworkConnected( activity.activity))
		    	new QuickRegisterTask(activity).execute(new String[0]);
		    else
		      CommonUtil.showNoNetworkToast( activity.activity);
		  	else
		  	{
			  Intent localIntent = new Intent(activity.activity, RegisterVerifyActivity.class);
		      activity.startActivity(localIntent);
		       
		    }
		  
	}
	NoLoginActivity activity;
}
