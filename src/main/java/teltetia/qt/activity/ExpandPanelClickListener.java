/*
 * Toggles the expandable panel, using the activity's panelShown flag as the state. It hides the
 * soft keyboard first, then either hides the panel through hideEmojiPanel or makes panelLayout
 * visible.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;

final class ExpandPanelClickListener implements View.OnClickListener {
	final TalkTureActivity activity;

	ExpandPanelClickListener(TalkTureActivity tal) {
		this.activity = tal;
	}

	public final void onClick(View view) {
		CommonUtil.hideKeyboard(this.activity.context, this.activity.messageInput);

		if (this.activity.panelShown) {
			this.activity.panelShown = false;
			TalkTureActivity.hideEmojiPanel(this.activity);
		} else {
			this.activity.panelShown = true;
			this.activity.panelLayout.setVisibility(View.VISIBLE);
		}
	}
}
