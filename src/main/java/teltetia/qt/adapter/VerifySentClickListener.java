/*
 * Click handler attached to friend rows whose relation is "2"; it only shows a toast through the
 * adapter's context, with no network request.
 */
package teltetia.qt.adapter;

import android.view.View;
import android.widget.Toast;

final class VerifySentClickListener implements View.OnClickListener {
	
	final FriendListAdapter adapter;
	
	VerifySentClickListener(FriendListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Toast.makeText(adapter.context, "已发送验证", 1000).show();
	}
	
}
