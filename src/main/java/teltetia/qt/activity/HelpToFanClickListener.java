/*
 * Opens FristFanActivity from the help screen when clicked, passing the boolean extra "help" set
 * to true.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class HelpToFanClickListener implements View.OnClickListener
{
	
	HelpToFanClickListener(MyHelpActivity paramMyHelpActivity)
	{
		  activity=paramMyHelpActivity;
		  
	}
	public void onClick(View paramView)
	{
		
      Intent localIntent = new Intent(activity.context, FristFanActivity.class);
      Bundle localBundle = new Bundle();
      // The flag goes into a Bundle, which putExtras merges into the intent's extras.
      localBundle.putBoolean("help", true);
      localIntent.putExtras(localBundle);
      activity.startActivity(localIntent);
   
  }

	MyHelpActivity activity;
}
