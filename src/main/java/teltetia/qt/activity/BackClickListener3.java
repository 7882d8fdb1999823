/*
 * Click listener that closes the RegisterActivity it was built with by calling finish.
 */
package teltetia.qt.activity;

import android.view.View;

/**
 * 返回点击
 */
final class BackClickListener3 implements View.OnClickListener {
    final RegisterActivity activity;

    BackClickListener3(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
