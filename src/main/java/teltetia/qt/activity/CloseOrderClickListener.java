package teltetia.qt.activity;

import android.view.View;

/**
 * 关闭窗体 Click-Listener.
 */
final class CloseOrderClickListener implements View.OnClickListener {
    final WCActivatingOrderActivity activity;

    /**
     * Create Close-Window Click Listener.
     * @param activity the host activity
     */
    CloseOrderClickListener(WCActivatingOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the order list screen; the clicked view is ignored.
        activity.finish();
    }
}
