/*
 * Click listener that commits the area picked on CityListActivity as the city and closes the
 * screen.
 */
package teltetia.qt.activity;

import android.view.View;

final class CityConfirmClickListener implements View.OnClickListener
{

    // 变量声明
    final CityListActivity activity;

    CityConfirmClickListener(CityListActivity citylistactivity)
    {
        activity = citylistactivity;
    }

    public final void onClick(View view)
    {
        // Id and name are copied as a pair from WelcomeActivity's static area fields.
        WelcomeActivity.cityId = WelcomeActivity.areaId;
        WelcomeActivity.cityName = WelcomeActivity.areaName;
        activity.finish();
    }
}
