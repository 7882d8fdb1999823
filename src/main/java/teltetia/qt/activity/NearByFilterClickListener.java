/*
 * Opens the nearby-user filter screen with the "from" extra set to "fromnear".
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class NearByFilterClickListener implements View.OnClickListener
{
	
	NearByFilterClickListener(NearByFellowsActivity paramNearByFellowsActivity)
	{
		 activity=paramNearByFellowsActivity;
		  
	}
	public void onClick(View paramView)
	{
		
      Intent localIntent = new Intent(activity.context, Filter_NearbyFellowActivity.class);
      localIntent.putExtra("from", "fromnear");
      activity.startActivity(localIntent);
      // The list screen is taken off the back stack as soon as the filter screen has been started.
      activity.finish();
   
  }

	NearByFellowsActivity activity;
}
