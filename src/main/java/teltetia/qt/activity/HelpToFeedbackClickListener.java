/*
 * Opens FeedbackActivity from the help screen when clicked; this listener does not finish the help
 * activity.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class HelpToFeedbackClickListener implements View.OnClickListener
{
	
	HelpToFeedbackClickListener(MyHelpActivity paramMyHelpActivity)
	{
		 activity=paramMyHelpActivity;
		  
	}
	public void onClick(View paramView)
	{
		
      Intent localIntent = new Intent(activity.context, FeedbackActivity.class);
      activity.startActivity(localIntent);
    
  }

	MyHelpActivity activity;
}
