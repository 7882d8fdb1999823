/*
 * Closes the current window by finishing the owning BaseActivity on any click; the clicked view is
 * ignored.
 */
package teltetia.qt.activity;

import android.view.View;

/**
 * 关闭当前窗口
 */
final class BaseCloseListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseCloseListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    public void onClick(View arg0) {
        activity.finish();
    }
}
