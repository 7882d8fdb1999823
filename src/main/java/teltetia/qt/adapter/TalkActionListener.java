/*
 * Callback through which a chat row's send-status icon reports its TalkBean and list position.
 */
package teltetia.qt.adapter;

import teltetia.qt.bean.TalkBean;

public interface TalkActionListener {
	void onTalkAction(TalkBean talk,final int position);
}
