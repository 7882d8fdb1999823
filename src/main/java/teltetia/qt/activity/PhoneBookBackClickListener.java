/*
 * Closes the phone-book screen by finishing PhoneBookFellowsActivity when its back control is
 * tapped.
 */
package teltetia.qt.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PhoneBookBackClickListener implements OnClickListener {

	final PhoneBookFellowsActivity activity;
	
	PhoneBookBackClickListener(PhoneBookFellowsActivity activity) {
		this.activity=activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
