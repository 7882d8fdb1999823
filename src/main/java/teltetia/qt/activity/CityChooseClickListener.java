/*
 * Opens ChooseCityActivity with the extra register=registercomplete when the location helper
 * already holds cities. Otherwise it starts LoadDataTask, which syncs the data and opens the same
 * screen itself on success.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class CityChooseClickListener implements View.OnClickListener {
    final RegisterCompleteActivity activity;

    CityChooseClickListener(RegisterCompleteActivity registercompleteactivity) {
        activity = registercompleteactivity;
    }

	@Override
	public final void onClick(View v) {
		if(activity.locationHelper.getCitys().size() > 0){
			Intent cityChooseIntent = new Intent(activity.context, ChooseCityActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("register", "registercomplete");
			cityChooseIntent.putExtras(bundle);
			activity.startActivity(cityChooseIntent);
		}else{
			new LoadDataTask(activity).execute(new String[0]);
		}
	}
}
