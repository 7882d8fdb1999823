/*
 * When a friend is added from the chat screen, it sets the current partner's relation to "1" in
 * memory; nothing is sent to the server here.
 */
package teltetia.qt.activity;

import teltetia.qt.view.FriendAddedListener;

final class RelationSelectCallback implements FriendAddedListener {
    final TalkTureActivity activity;

    RelationSelectCallback(TalkTureActivity talkTureActivity) {
        super();
        activity = talkTureActivity;
    }

    public final void onFriendAdded() {
        activity.partner.setRelation("1");
    }
}
