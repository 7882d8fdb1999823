/*
 * Finishes the BuildGroupActivity on any broadcast delivered to it; neither the context nor the
 * intent's action or extras are checked.
 */
package teltetia.qt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接受广播，结束窗口
 */
final class BuildGroupFinishReceiver extends BroadcastReceiver {
    final BuildGroupActivity activity;

    BuildGroupFinishReceiver(BuildGroupActivity buildGroupActivity) {
        activity = buildGroupActivity;
    }

    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
