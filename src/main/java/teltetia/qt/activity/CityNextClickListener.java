/*
 * Next-button handler: it opens ChooseCityActivity directly when the city store already holds
 * cities. Otherwise it starts CityDataLoadTask, which opens the same screen once the data loads.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class CityNextClickListener implements View.OnClickListener
{
    // 变量声明
    final CityListActivity activity;

    CityNextClickListener(CityListActivity citylistactivity)
    {
        activity = citylistactivity;
    }

    public final void onClick(View view)
    {
        if (activity.cityStore.getCitys().size() > 0)
        {
            Intent intent = new Intent(activity.context, ChooseCityActivity.class);
            // This empty "register" extra matches the one CityDataLoadTask sends.
            intent.putExtra("register", "");
            activity.startActivity(intent);
        }
        else
        {
            new CityDataLoadTask(activity).execute(new String[0]);
        }
    }
}
