/*
 * Opens FriendInfoActivity for the tapped townsman row and passes the Townsman as a serializable
 * "townsMan" extra. The group entry, whose userId is "0", opens nothing. Any exception is
 * swallowed, so the tap then has no effect.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import teltetia.qt.bean.Townsman;

final class TownsmanInfoClickListener implements OnClickListener {
	final PhoneBookFellowsAdapter adapter;

	TownsmanInfoClickListener(PhoneBookFellowsAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		try {
			Townsman townsMan = (Townsman) view.getTag();
			// 点击跳入个人资料页面
			if (!townsMan.getUserId().equals("0")) {
				Intent intent = new Intent(adapter.activity.context, FriendInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("townsMan", townsMan);
				intent.putExtras(bundle);
				adapter.activity.context.startActivity(intent);
			}
		} catch (Exception e) {
		}
	}
}
