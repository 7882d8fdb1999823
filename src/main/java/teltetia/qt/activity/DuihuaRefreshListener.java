/*
 * Handles pull to refresh on the conversation list by starting a MessageLoadTask. Setting loaded
 * first is what makes that task end the refresh animation when it finishes.
 */
package teltetia.qt.activity;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.RefreshListener;

final class DuihuaRefreshListener implements RefreshListener {
    final FriendDuihuaActivity activity;
    
    DuihuaRefreshListener(FriendDuihuaActivity activity){
        this.activity = activity;
    }
    
	@Override
	public final void onRefresh() {
		this.activity.loaded = true;
		if (CommonUtil.isNetworkConnected(this.activity.context)) {
			new MessageLoadTask(this.activity).execute(new String[0]);
		} else {
			CommonUtil.showNoNetworkToast(this.activity.context);
		}
	}
}
