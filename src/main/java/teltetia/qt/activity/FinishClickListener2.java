/*
 * Finishes TalkTureActivity when the view it is attached to is clicked, which returns to the
 * previous screen.
 */
package teltetia.qt.activity;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {
    final TalkTureActivity activity;

    FinishClickListener2(TalkTureActivity talkTureActivity) {
        super();
        activity = talkTureActivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
