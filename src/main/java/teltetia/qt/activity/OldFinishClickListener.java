/*
 * Click handler that finishes FriendInfoOldActivity, closing the old friend info screen and
 * returning to the previous one.
 */
package teltetia.qt.activity;

import android.view.View;

final class OldFinishClickListener implements View.OnClickListener {
    final FriendInfoOldActivity activity;
    
    OldFinishClickListener(FriendInfoOldActivity activity){
    	this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
         activity.finish();
    }
}
