/*
 * Handles a tap on a city row, using the parallel arrays that ChooseCityLoadTask fills on the
 * activity. It records the city name in pendingHometown and selectedCity, and the id in
 * pendingAddress. When the row's parent id equals its id, ChooseTownsActivity opens directly.
 * Otherwise ChooseAreaActivity opens with the city id and name so an area can be picked first. The
 * register flag is passed on in both cases.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class ChooseCityItemClickListener
implements android.widget.AdapterView.OnItemClickListener
{

    final ChooseCityActivity activity;

    ChooseCityItemClickListener(ChooseCityActivity chooseCityActivity)
    {
        activity = chooseCityActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long l)
    {
        // a city that is its own parent has no areas: go straight to the towns
        if(activity.districtCodes[i].equals(activity.provinceCodes[i]))
        {
            Intent intent = new Intent(activity.context, ChooseTownsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("register", activity.register);
            bundle.putString("mAreaIdStr", activity.provinceCodes[i]);
            bundle.putString("mAreaNameStr", activity.townCodes[i]);
            bundle.putString("mAreaFathIdStr", activity.provinceCodes[i]);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // hometownChanged is set here only on the direct path; on the area path the area step
            // sets it.
            MyFutureActivity.hometownChanged = true;
            MyFutureActivity.pendingHometown = activity.townCodes[i];
            MyFutureActivity.pendingAddress = activity.provinceCodes[i];
            ChooseCityActivity.selectedCity = activity.townCodes[i];
        } else
        {
            Intent intent = new Intent(activity.context, ChooseAreaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("register", activity.register);
            bundle.putString("mCityId", activity.provinceCodes[i]);
            bundle.putString("mCityName", activity.townCodes[i]);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // pendingHometown is reset to the city name; ChooseAreaItemClickListener later appends
            // "-" and the area name to it.
            MyFutureActivity.pendingHometown = activity.townCodes[i];
            MyFutureActivity.pendingAddress = activity.provinceCodes[i];
            ChooseCityActivity.selectedCity = activity.townCodes[i];
        }
    }
}
