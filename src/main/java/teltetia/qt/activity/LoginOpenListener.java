/*
 * Click listener that starts LoginActivity, using RegisterActivity's activity field as the Intent
 * context; the registration screen is not finished and stays on the back stack.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class LoginOpenListener implements View.OnClickListener {
    final RegisterActivity activity;

    LoginOpenListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.activity, LoginActivity.class);
		activity.startActivity(intent);
	}
}
