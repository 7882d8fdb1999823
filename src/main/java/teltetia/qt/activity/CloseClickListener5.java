/*
 * Closes MyFutureActivity when the view it is attached to is clicked.
 */
package teltetia.qt.activity;

import android.view.View;

final class CloseClickListener5 implements View.OnClickListener {

	CloseClickListener5(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}

	final MyFutureActivity activity;
}
