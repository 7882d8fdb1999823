/*
 * Opens RegisterChooseJobsMarkActivity from MyFutureActivity after calling its prepareToChoose,
 * the same order MyFutureAreaClickListener uses.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class MyFutureJobsMarkClickListener implements View.OnClickListener
{
    MyFutureJobsMarkClickListener(MyFutureActivity paramMyFutureActivity)
    {
    	activity=paramMyFutureActivity;
    }
    public final void onClick(View paramView)
    {
        activity.prepareToChoose();
        Intent localIntent = new Intent(activity.context, RegisterChooseJobsMarkActivity.class);
        activity.startActivity(localIntent);
     
    }
    final MyFutureActivity activity;
}
