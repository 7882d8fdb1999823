package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

/**
 * Runs on a new thread started by LoginTask3 and starts location updates for
 * WelcomeActivity.coordinates.
 */
final class SyncUserRunnable implements Runnable
{
	
	SyncUserRunnable(LoginTask3 paramLoginTask3)
	{
		  activity=paramLoginTask3;
		  
	}
	public void run()
	{
		  ApiClient2 localApiClient2 = new ApiClient2(activity.activity.activity);
		  String str = WelcomeActivity.coordinates;
		  localApiClient2.startLocationUpdate(str);
	}
	LoginTask3 activity;
}
