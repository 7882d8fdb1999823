/*
 * Calls TalkTureActivity.sendMessage on click and leaves inviteChat unchanged.
 */
package teltetia.qt.activity;

import android.view.View;

final class TalkRefreshListener implements View.OnClickListener {
    final TalkTureActivity activity;

    TalkRefreshListener(TalkTureActivity talkTureActivity) {
        super();
        activity = talkTureActivity;
    }

    public final void onClick(View view) {
        activity.sendMessage();
    }
}
