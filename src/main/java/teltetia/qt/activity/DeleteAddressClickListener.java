package teltetia.qt.activity;

import android.view.View;

/**
 * 删除地址 Click-Listener.
 */
final class DeleteAddressClickListener implements View.OnClickListener {
    final WCAddAddressActivity activity;

    /**
     * Create Delete-Address Click Listener.
     * @param activity the host activity
     */
    DeleteAddressClickListener(WCAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only asks for confirmation; the delete itself happens in DeleteAddressDialog.
        new DeleteAddressDialog(activity, activity.context).show();
    }
}
