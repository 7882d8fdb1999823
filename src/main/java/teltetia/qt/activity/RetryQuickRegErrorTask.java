/*
 * Starts a fresh QuickRegisterTask for the same NoLoginActivity after a result code other than
 * "0000"; an AsyncTask can run only once.
 */
package teltetia.qt.activity;

import java.util.TimerTask;

final class RetryQuickRegErrorTask extends TimerTask
{
	
	RetryQuickRegErrorTask(QuickRegisterTask paramQuickRegisterTask)
	{
		  activity=paramQuickRegisterTask;
		  
	}
	public void run()
	{
		  String[] arrayOfString = new String[0];
		  new QuickRegisterTask(this.activity.activity).execute(arrayOfString);
	}
	QuickRegisterTask activity;
}
