/*
 * Hides panelLayout and shows emojiPanel in its place.
 */
package teltetia.qt.activity;

import android.view.View;

final class HidePanelClickListener implements View.OnClickListener {
	final TalkTureActivity activity;

	HidePanelClickListener(TalkTureActivity tal) {
		this.activity = tal;
	}

	public final void onClick(View view) {
		this.activity.panelLayout.setVisibility(View.GONE);
		this.activity.emojiPanel.setVisibility(View.VISIBLE);
	}
}
