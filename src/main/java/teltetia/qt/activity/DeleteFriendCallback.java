/*
 * Runs after the user confirms cancelling a friend. It hides the remark row, sets the friend's
 * relation to "0", sets FriendInfoActivity's static paused and loaded flags, syncs the deletion
 * through CommonCTQT and closes the screen.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.OnFriendCancelledListener;

final class DeleteFriendCallback implements OnFriendCancelledListener {
    final FriendInfoActivity activity;
    
    DeleteFriendCallback(FriendInfoActivity activity){
    	this.activity = activity;
    }
    
    @Override
    public final void onFriendCancelled() {
        activity.remarkLayout.setVisibility(View.GONE);
        activity.townsman.setRelation("0");
        FriendInfoActivity.isPaused = true;
        FriendInfoActivity.isLoaded = true;
        //同步
        CommonCTQT.deleteFriend(activity.context, activity.townsman);
        
        activity.finish();
    }
}
