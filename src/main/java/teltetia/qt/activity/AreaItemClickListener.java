/*
 * Handles a tap on an area list row by saving that row's name and code to MyAreaActivity's static
 * fields, marking a location as chosen, then closing the screen.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.AdapterView;

final class AreaItemClickListener implements AdapterView.OnItemClickListener {

	AreaItemClickListener(MyAreaActivity myAreaActivity) {
		this.activity = myAreaActivity;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int index,
			long id) {
		MyAreaActivity.hasLocation = true;
		// The row index works for both arrays because the loading tasks fill cities and provinces
		// in the same order.
		MyAreaActivity.selectedArea = activity.cities[index];
		MyAreaActivity.selectedAreaCode = activity.provinces[index];
		activity.finish();
	}

	final MyAreaActivity activity;
}
