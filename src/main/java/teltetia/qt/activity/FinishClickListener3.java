/*
 * Click handler that only finishes the friend info screen, returning to whatever screen lies
 * beneath it.
 */
package teltetia.qt.activity;

import android.view.View;

final class FinishClickListener3 implements View.OnClickListener {
    final FriendInfoActivity activity;
    
    FinishClickListener3(FriendInfoActivity activity){
    	this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
