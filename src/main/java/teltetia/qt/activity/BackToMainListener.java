/*
 * Click handler that opens MainActivity from the conversation screen and then finishes that
 * screen, so it does not stay on the back stack.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class BackToMainListener implements View.OnClickListener {
	final FriendDuihuaActivity activity;
	
	BackToMainListener(FriendDuihuaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
