/*
 * Records the Umeng analytics event "YM_Event_WelLogin" for the welcome screen's login button,
 * then opens LoginActivity without finishing the welcome screen.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class WelcomeLoginClickListener implements View.OnClickListener
{
	
	WelcomeLoginClickListener(NoLoginActivity paramNoLoginActivity)
	{
		  activity=paramNoLoginActivity;
		  
	}
	public void onClick(View paramView)
	{
		  MobclickAgent.onEvent(activity.activity, "YM_Event_WelLogin");
		  Intent localIntent = new Intent( activity.activity, LoginActivity.class);
		  activity.startActivity(localIntent);
		  
	}
	NoLoginActivity activity;
}
