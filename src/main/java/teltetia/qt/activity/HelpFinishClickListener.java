/*
 * Closes the help screen: a click finishes the MyHelpActivity given to the constructor.
 */
package teltetia.qt.activity;

import android.view.View;

final class HelpFinishClickListener implements View.OnClickListener
{
	
	HelpFinishClickListener(MyHelpActivity paramMyHelpActivity)
	{
		 activity=paramMyHelpActivity;
		  
	}
	public void onClick(View paramView)
	{
		
      activity.finish();
    
  }

	MyHelpActivity activity;
}
