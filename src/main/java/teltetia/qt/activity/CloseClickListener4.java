package teltetia.qt.activity;

import android.view.View;

final class CloseClickListener4 implements View.OnClickListener {
	final GroupTalkTureActivity activity;

	CloseClickListener4(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
