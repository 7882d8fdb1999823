/*
 * When the callback reports done, sets the relation of the friend shown in FriendInfoActivity to
 * "1".
 */
package teltetia.qt.activity;

import teltetia.qt.view.Callback;

final class RelationCallback implements Callback {

    final FriendInfoActivity activity;
    RelationCallback(FriendInfoActivity activity){
        this.activity = activity;
    }
    
    @Override
    public final void onDone() {
        activity.townsman.setRelation("1");
    }
}
