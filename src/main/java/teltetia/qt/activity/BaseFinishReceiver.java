/*
 * Finishes its BaseActivity whenever a broadcast it is registered for arrives, ignoring the
 * intent's contents, so one broadcast closes each activity that registered such a receiver.
 */
package teltetia.qt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接受广播，结束当前窗口
 */
final class BaseFinishReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    BaseFinishReceiver(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
