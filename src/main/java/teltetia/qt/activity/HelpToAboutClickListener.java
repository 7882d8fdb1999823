/*
 * Opens AboutActivity when clicked, building the intent from the help activity's context field and
 * starting it through the help activity.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class HelpToAboutClickListener implements View.OnClickListener
{
	
	HelpToAboutClickListener(MyHelpActivity paramMyHelpActivity)
	{
		 activity=paramMyHelpActivity;
		  
	}
	public void onClick(View paramView)
	{
		
      Intent localIntent = new Intent(activity.context, AboutActivity.class);
      activity.startActivity(localIntent);
    
  }

	MyHelpActivity activity;
}
