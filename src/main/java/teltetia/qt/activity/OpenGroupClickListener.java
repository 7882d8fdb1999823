/*
 * Opens BuildGroupActivity with the chat partner as the "townsMan" extra, then finishes this chat
 * activity so it leaves the back stack.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class OpenGroupClickListener implements View.OnClickListener {
	final TalkTureActivity activity;

	OpenGroupClickListener(TalkTureActivity tal) {
		this.activity = tal;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.activity.context, BuildGroupActivity.class);
		intent.putExtra("townsMan", this.activity.partner);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
