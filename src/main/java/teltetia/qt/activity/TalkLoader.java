/*
 * Each loadTalks call starts its own thread with a new TalkLoadRunnable, so two calls run two
 * separate loads.
 */
package teltetia.qt.activity;

final class TalkLoader {
    final GroupTalkTureActivity activity;

    TalkLoader(GroupTalkTureActivity activity1) {
        activity = activity1;
    }

    protected final void loadTalks() {
        (new Thread(new TalkLoadRunnable(this))).start();
    }
}
