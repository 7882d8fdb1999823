package teltetia.qt.activity;

import teltetia.qt.adapter.OnTalkActionListener;
import teltetia.qt.bean.TalkBean;

/**
 * The failed-send icon of a group talk asks whether to resend it.
 */
final class TalkBeanActionListener implements OnTalkActionListener {
	final GroupTalkTureActivity activity;

	TalkBeanActionListener(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTalkAction(TalkBean talk, int position) {
		new ResendMessageDialog(activity, activity.activity, talk, position).show();
	}
}
