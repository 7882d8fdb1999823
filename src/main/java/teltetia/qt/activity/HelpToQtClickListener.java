/*
 * Opens MyQTActivity when clicked, building the intent from the help activity's context field and
 * starting it through the help activity.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class HelpToQtClickListener implements View.OnClickListener
{
	
	HelpToQtClickListener(MyHelpActivity paramMyHelpActivity)
	{
		    activity=paramMyHelpActivity;
		  
	}
	public final void onClick(View paramView)
	{
      
      Intent localIntent = new Intent(activity.context, MyQTActivity.class);
      activity.startActivity(localIntent);
    
  }

	MyHelpActivity activity;
}
