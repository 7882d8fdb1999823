/*
 * Finishes WarningActivity on any click; unlike the save button it writes no preferences.
 */
package teltetia.qt.activity;

import android.view.View;

/**
 * 关闭当前页面
 */
final class WarningCloseListener implements View.OnClickListener {
    final WarningActivity activity;

    WarningCloseListener(WarningActivity warningactivity) {
        activity = warningactivity;
    }

    public void onClick(View arg0) {
        activity.finish();
    }
}
