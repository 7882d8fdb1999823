/*
 * Opens MyAreaActivity from MyFutureActivity; prepareToChoose is called on the activity first, so
 * its work is done before the new screen starts.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class MyFutureAreaClickListener implements View.OnClickListener
{
    MyFutureAreaClickListener(MyFutureActivity paramMyFutureActivity)
    {
           activity=paramMyFutureActivity;
    }

    public final void onClick(View paramView)
    {
        activity.prepareToChoose();
        Intent localIntent = new Intent(activity.context, MyAreaActivity.class);
        activity.startActivity(localIntent);
    }
    final MyFutureActivity activity;
}
