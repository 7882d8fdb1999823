/*
 * Closes NearByFellowsActivity when clicked by finishing the activity given to the constructor; no
 * result is set.
 */
package teltetia.qt.activity;

import android.view.View;

final class NearByFinishClickListener implements View.OnClickListener
{
	
	NearByFinishClickListener(NearByFellowsActivity paramNearByFellowsActivity)
	{
		 activity=paramNearByFellowsActivity;
		  
	}
	public void onClick(View paramView)
	{
		
      activity.finish();
    
  }

	NearByFellowsActivity activity;
}
