/*
 * Reports the app install through ApiClient2, passing NoLoginActivity's activity and the fully
 * qualified name of that activity's runtime class.
 */
package teltetia.qt.activity;

import android.app.Activity;

import teltetia.qt.net.ApiClient2;

final class ReportNoLoginRunnable implements Runnable
{
	
	ReportNoLoginRunnable(NoLoginActivity paramNoLoginActivity)
	{
		  activity=paramNoLoginActivity;
		  
	}
	public void run()
	{
		ApiClient2 api=new ApiClient2(activity.activity);
		  Activity localActivity1=activity.activity;
		  Activity localActivity2=activity.activity;
		  String localString = localActivity2.getClass().getName();
		  api.reportAppInstall(localActivity1,localString);
	}
	NoLoginActivity activity;
}
