/*
 * Receives the tapped talk and its row position from TalkAdapter.
 */
package teltetia.qt.adapter;

import teltetia.qt.bean.TalkBean;

public abstract interface OnTalkActionListener {

	public abstract void onTalkAction(TalkBean talk, int position);
}
