/*
 * Opens the chat screen from FriendInfoOldActivity, passing the shown friend as "townsMan" after
 * clearing FriendDuihuaActivity.isVisible. Unlike ChatButtonListener, it makes no network check
 * and always starts the chat activity.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class OldChatButtonListener implements View.OnClickListener {
    final FriendInfoOldActivity activity;
    
    OldChatButtonListener(FriendInfoOldActivity activity){
    	this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.context, TalkTureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("townsMan", activity.townsman);
        intent.putExtras(bundle);
        FriendDuihuaActivity.isVisible = false;
        activity.startActivity(intent);
    }
}
