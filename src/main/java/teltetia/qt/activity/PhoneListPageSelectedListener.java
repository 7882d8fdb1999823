package teltetia.qt.activity;

import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.R;

/**
 * Picture gallery of a phone page: marks the dot of the picture shown.
 */
final class PhoneListPageSelectedListener implements AdapterView.OnItemSelectedListener {
	private final WCPhoneListActivity activity;

	PhoneListPageSelectedListener(WCPhoneListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		for (int i = 0; i < activity.dots.length; i++) {
			if (i == position) {
				activity.dots[i].setImageResource(R.drawable.im_pic_selected);
			} else {
				activity.dots[i].setImageResource(R.drawable.im_pic_unselected);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
