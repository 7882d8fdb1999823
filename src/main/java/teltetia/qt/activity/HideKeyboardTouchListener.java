package teltetia.qt.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the message input (which brings up the keyboard) closes the emoji and picture panels;
 * the touch itself is left to the input.
 */
final class HideKeyboardTouchListener implements View.OnTouchListener {
	final GroupTalkTureActivity activity;

	HideKeyboardTouchListener(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.hideEmojiPanel();
		return false;
	}
}
