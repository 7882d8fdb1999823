/*
 * Closes MyQTActivity when clicked by calling finish on the activity given to the constructor.
 */
package teltetia.qt.activity;

import android.view.View;

final class QtFinishClickListener implements View.OnClickListener
{
	
	QtFinishClickListener(MyQTActivity paramMyQTActivity)
	{
		 activity=paramMyQTActivity;
		  
	}
	public void onClick(View paramView)
	{
		
      activity.finish();
    
  }

	MyQTActivity activity;
}
