/*
 * Reloads the talks on any broadcast it receives. The intent is not inspected, and each call
 * builds a new TalkLoader2.
 */
package teltetia.qt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TalkRefreshReceiver extends BroadcastReceiver {
    final GroupTalkTure_Cus_Activity activity;

    TalkRefreshReceiver(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        new TalkLoader2(this.activity).loadTalks();
    }
}
