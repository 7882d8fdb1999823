/*
 * Opens LoginActivity from the registration verify screen without finishing it, so the verify
 * screen stays beneath the login screen.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class VerifyLoginListener implements View.OnClickListener {

	private RegisterVerifyActivity activity;

	VerifyLoginListener(RegisterVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, LoginActivity.class);
		activity.startActivity(intent);
	}

}
