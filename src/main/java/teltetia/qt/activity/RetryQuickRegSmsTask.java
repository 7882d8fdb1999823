/*
 * Starts a fresh QuickRegisterTask for the same NoLoginActivity after a getSmsFlag of "0"; an
 * AsyncTask can run only once.
 */
package teltetia.qt.activity;

import java.util.TimerTask;

final class RetryQuickRegSmsTask extends TimerTask
{
	
	RetryQuickRegSmsTask(QuickRegisterTask paramQuickRegisterTask)
	{
		  activity=paramQuickRegisterTask;
		  
	}
	public void run()
	{
		  String[] arrayOfString = new String[0];
		  new QuickRegisterTask(activity.activity).execute(arrayOfString);
	}
	QuickRegisterTask activity;
}
