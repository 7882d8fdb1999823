/*
 * Starts a fresh QuickRegisterTask for the same NoLoginActivity after an unexpected getSmsFlag
 * value; an AsyncTask can run only once.
 */
package teltetia.qt.activity;

import java.util.TimerTask;

final class RetryQuickRegFlagTask extends TimerTask
{
	
	RetryQuickRegFlagTask(QuickRegisterTask paramQuickRegisterTask)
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
