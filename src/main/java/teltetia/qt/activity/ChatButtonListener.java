/*
 * Opens the chat screen for the friend shown in the info screen, passing the friend as "townsMan".
 * Without a network connection it only shows the no-network toast and stays on the current screen.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import teltetia.qt.commond.CommonUtil;

final class ChatButtonListener implements View.OnClickListener {
    final FriendInfoActivity activity;
    
    ChatButtonListener(FriendInfoActivity activity){
    	this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        if (CommonUtil.isNetworkConnected(activity.context)) {
            Intent intent = new Intent(activity.context, TalkTureActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("townsMan", activity.townsman);
            intent.putExtras(bundle);
            // Clears FriendDuihuaActivity's static visibility flag before leaving for the chat
            // screen; OldChatButtonListener does the same.
            FriendDuihuaActivity.isVisible = false;
            activity.startActivity(intent);
            return;
        }
        CommonUtil.showNoNetworkToast(activity.context);
    }
}
