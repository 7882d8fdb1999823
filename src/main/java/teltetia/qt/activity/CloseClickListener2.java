package teltetia.qt.activity;

import android.view.View;

/**
 * Close Click-Listener.
 */
final class CloseClickListener2 implements View.OnClickListener {

    final VPNActivity activity;

    /**
     * Create a click listener that closes the host activity.
     * @param activity the host activity
     */
    CloseClickListener2(VPNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The only action is closing the host activity; the clicked view is ignored.
        activity.finish();
    }
}
