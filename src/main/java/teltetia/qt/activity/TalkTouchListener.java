/*
 * Hides the expression panel on any touch and returns false, so the touched view still receives
 * and handles the event as usual.
 */
package teltetia.qt.activity;

import android.view.MotionEvent;
import android.view.View;

final class TalkTouchListener implements View.OnTouchListener {
    final TalkTureActivity activity;

    TalkTouchListener(TalkTureActivity talkTureActivity) {
        super();
        activity = talkTureActivity;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        activity.hideExpressionPanel();
        return false;
    }
}
