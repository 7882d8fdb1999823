package teltetia.qt.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the message input closes the bottom panels; the touch itself is left to the input.
 */
final class TextViewTouchListener implements View.OnTouchListener {
	final GroupTalkTure_Cus_Activity activity;

	TextViewTouchListener(GroupTalkTure_Cus_Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		GroupTalkTure_Cus_Activity.hideBottomPanels(activity);
		return false;
	}
}
