package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;

/**
 * Opens or closes the panel below the input; the keyboard is hidden first so the two do not
 * overlap.
 */
final class EmojiToggleClickListener implements View.OnClickListener {
	final GroupTalkTureActivity activity;

	EmojiToggleClickListener(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		CommonUtil.hideKeyboard(activity.activity, activity.inputEdit);
		if (activity.isEmojiShown) {
			activity.hideEmojiPanel();
		} else {
			activity.isEmojiShown = true;
			activity.emojiContainer.setVisibility(View.VISIBLE);
		}
	}
}
