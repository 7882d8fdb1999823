/*
 * Back-button listener for ChooseWorkAgeActivity; a click only calls finish on the activity.
 */
package teltetia.qt.activity;

import android.view.View;

final class WorkAgeBackClickListener implements View.OnClickListener
{
	//变量声明
	final ChooseWorkAgeActivity activity;
	
	WorkAgeBackClickListener(ChooseWorkAgeActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		activity.finish();
	}
}
