/*
 * Click listener that starts MainActivity and then finishes AfterRegisterActivity, so pressing
 * back from the main screen does not return to this page.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class EnterMainClickListener implements View.OnClickListener {
    final AfterRegisterActivity activity;

    EnterMainClickListener(AfterRegisterActivity afterregisteractivity) {
        activity = afterregisteractivity;
    }

	@Override
	public final void onClick(View v) {
		Intent mainIntent = new Intent(this.activity.context,
				MainActivity.class);
		this.activity.startActivity(mainIntent);
		this.activity.finish();
	}
}
