package teltetia.qt.activity;

import android.view.View;

final class MemberBackClickListener implements View.OnClickListener {
	private final MemberActivity activity;

	MemberBackClickListener(MemberActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closes the member screen without ordering.
	 */
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
