package teltetia.qt.activity;

import android.view.View;

/**
 * Back button of the friends list: closes it.
 */
final class FansCloseClickListener implements View.OnClickListener {
	final FansTabActivity activity;

	FansCloseClickListener(FansTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
