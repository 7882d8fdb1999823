/*
 * Opens a ResendMessageDialog2 for the talk an adapter reports, passing the screen, its context,
 * the talk and the talk's list position.
 */
package teltetia.qt.activity;

import teltetia.qt.adapter.OnTalkActionListener;
import teltetia.qt.bean.TalkBean;

final class TalkOptionsListener implements OnTalkActionListener {
    final GroupTalkTure_Cus_Activity activity;

    TalkOptionsListener(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTalkAction(TalkBean talkBean, int position) {
        new ResendMessageDialog2(this.activity, this.activity.activity,
                talkBean, position).show();
    }
}
