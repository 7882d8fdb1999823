/*
 * Handles a tap on a friend row's add button: with no network it shows a toast, otherwise it
 * starts an AddFriendTask for the tapped user.
 */
package teltetia.qt.adapter;

import android.view.View;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;

final class AddFriendClickListener implements View.OnClickListener {
	
	final FriendListAdapter adapter;
	
	private final int position;
	
	AddFriendClickListener(FriendListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (!CommonUtil.isNetworkConnected(adapter.context)) {
			CommonUtil.showNoNetworkToast(adapter.context);
		} else {
			// The tag is the row's Townsman, set by FriendListAdapter.getView before this listener
			// is attached.
			Townsman town = (Townsman)v.getTag();
			new AddFriendTask(adapter).execute(town.getUserId(),String.valueOf(position));
		}
	}
}
