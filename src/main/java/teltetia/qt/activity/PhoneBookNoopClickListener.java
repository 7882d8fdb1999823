package teltetia.qt.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler with an empty body; the held activity is never read.
 */
final class PhoneBookNoopClickListener implements OnClickListener {
	
	final PhoneBookFellowsActivity activity;
	
	PhoneBookNoopClickListener(PhoneBookFellowsActivity activity) {
		this.activity=activity;
	}

	public final void onClick(View view) {
	
	}
}
