/*
 * Back-button listener for CityListActivity: a click just finishes the activity and leaves the
 * WelcomeActivity city fields untouched.
 */
package teltetia.qt.activity;

import android.view.View;

final class CityBackClickListener implements View.OnClickListener
{

    // 变量声明
    final CityListActivity activity;

    CityBackClickListener(CityListActivity citylistactivity)
    {
        activity = citylistactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}
