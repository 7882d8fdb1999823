/*
 * Closes the question detail screen by finishing AskInfoActivity, returning the user to the screen
 * that opened it.
 */
package teltetia.qt.activity;

import android.view.View;

// 离开当前提问信息
final class AskInfoCloseListener implements View.OnClickListener {
    final AskInfoActivity activity;

    AskInfoCloseListener(AskInfoActivity askInfoActivity) {
        activity = askInfoActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
