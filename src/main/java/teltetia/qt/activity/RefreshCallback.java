/*
 * Pull-to-refresh handler for FriendActivity. Online, it restarts the loaders, locks the send
 * button and search box, resets paging and runs NearbyOnlineLoadTask for the first page. Offline,
 * it hides the header, runs FriendListLoadTask instead and shows the no-network toast.
 */
package teltetia.qt.activity;

import android.view.View;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.RefreshListener;

final class RefreshCallback implements RefreshListener {
    final FriendActivity activity;

    RefreshCallback(FriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        if (CommonUtil.isNetworkConnected(activity.context)) {
            this.activity.startLoaders();
            this.activity.sendButton.setClickable(false);
            this.activity.searchInput.setEnabled(false);
            // resetPage runs before page is read, so the request below uses the reset page value.
            FriendActivity.resetPage(this.activity);
            String page = String.valueOf(this.activity.page);
            String pageSize = String.valueOf(this.activity.pageSize);
            NearbyOnlineLoadTask onlineTask = new NearbyOnlineLoadTask(this.activity);
            String[] params = new String[]{page, pageSize};
            // Parameters go as page then pageSize, both as strings.
            onlineTask.execute(params);
        } else {
            // Offline, only the friend list task runs and no page is requested.
            this.activity.headerLayout.setVisibility(View.GONE);
            FriendListLoadTask friendTask = new FriendListLoadTask(this.activity);
            String[] params = new String[0];
            friendTask.execute(params);
            CommonUtil.showNoNetworkToast(this.activity.context);
        }

    }
}
