/*
 * Turns a talk action into a ResendDialog for that TalkBean and its list position, created with
 * the activity and its context.
 */
package teltetia.qt.activity;

import teltetia.qt.adapter.TalkActionListener;
import teltetia.qt.bean.TalkBean;

final class TalkItemMenuClickListener implements TalkActionListener {
	final TalkTureActivity activity;

	TalkItemMenuClickListener(TalkTureActivity tal) {
		this.activity = tal;
	}

	@Override
	public final void onTalkAction(TalkBean talkBean, int position) {
		new ResendDialog(this.activity, this.activity.context, talkBean, position).show();
	}
}
