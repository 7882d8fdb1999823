/*
 * Closes the ask screen by finishing AskActivity, which returns to the screen that started it.
 */
package teltetia.qt.activity;

import android.view.View;

// 离开当前提问页面
final class AskCloseListener implements View.OnClickListener {
    final AskActivity activity;

    AskCloseListener(AskActivity askActivity) {
        activity = askActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
