package teltetia.qt.activity;

import android.view.View;

/**
 * Swaps the picture panel for the emoji panel.
 */
final class HidePanelClickListener2 implements View.OnClickListener {
	final GroupTalkTureActivity activity;

	HidePanelClickListener2(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.emojiContainer.setVisibility(View.GONE);
		activity.recordPanel.setVisibility(View.VISIBLE);
	}
}
