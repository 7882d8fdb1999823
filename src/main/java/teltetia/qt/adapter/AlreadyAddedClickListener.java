/*
 * Click handler attached to friend rows whose relation is "1"; it only shows a short toast through
 * the adapter's context and sends no request.
 */
package teltetia.qt.adapter;

import android.view.View;
import android.widget.Toast;

final class AlreadyAddedClickListener implements View.OnClickListener {
	
	final FriendListAdapter adapter;
	
	AlreadyAddedClickListener(FriendListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Toast.makeText(adapter.context, "已添加", 1000).show();
	}
	
}
