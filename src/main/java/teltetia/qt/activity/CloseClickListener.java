/*
 * Finishes ShieldActivity when the view it is attached to is clicked, which returns to the screen
 * that opened it.
 */
package teltetia.qt.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final ShieldActivity activity;

    CloseClickListener(ShieldActivity shieldActivity) {
        super();
        activity = shieldActivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
