/*
 * Hides the keyboard whenever a move gesture happens on the view.
 */
package teltetia.qt.activity;

import android.view.MotionEvent;
import android.view.View;

final class MoveTouchListener implements View.OnTouchListener {

	MoveTouchListener(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == MotionEvent.ACTION_MOVE)
			MyFutureActivity.closeInputPanel(activity);
		// Returning false leaves the event unconsumed, so the view's own scrolling and clicks
		// still work.
		return false;
	}

	final MyFutureActivity activity;
}
