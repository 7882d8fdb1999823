/*
 * Hides the bottom panels on every touch event that reaches the view.
 */
package teltetia.qt.activity;

import android.view.MotionEvent;
import android.view.View;

final class EmojiPanelTouchListener implements View.OnTouchListener {
    final GroupTalkTure_Cus_Activity activity;

    EmojiPanelTouchListener(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        GroupTalkTure_Cus_Activity.hideBottomPanels(this.activity);
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
