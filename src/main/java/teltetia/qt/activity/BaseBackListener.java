/*
 * Any click finishes the owning BaseActivity, which returns the user to the previous screen on the
 * stack.
 */
package teltetia.qt.activity;

import android.view.View;

/**
 * 向后退一步
 */
final class BaseBackListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseBackListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    public void onClick(View arg0) {
        activity.finish();
    }
}
