/*
 * Handles a tap on a friend list item by opening FriendInfoActivity for that person, passed as the
 * "townsMan" extra. When offline, it only shows the no-network toast.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;

final class FriendItemClickListener2 implements AdapterView.OnItemClickListener {
    final FriendActivity activity;
    
    FriendItemClickListener2(FriendActivity activity){
        this.activity = activity;
    }
    
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
		if (CommonUtil.isNetworkConnected(activity.context)) {
			// The tapped person and position are stored on the activity so that later code, such
			// as UserInfoUpdateTask, can refresh that same row through selectedIndex.
			activity.townsman = (Townsman) adapterView.getItemAtPosition(position);
			activity.selectedIndex = position;
			Intent intent = new Intent(activity.context, FriendInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("townsMan", activity.townsman);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else {
			CommonUtil.showNoNetworkToast(activity.context);
		}
	}
}
