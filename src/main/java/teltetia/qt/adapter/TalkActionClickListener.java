/*
 * Handles taps on a row's sending icon. When online, it passes the tagged TalkBean and the
 * position captured at bind time to the adapter's action listener; otherwise it shows a no-network
 * toast.
 */
package teltetia.qt.adapter;

import android.view.View;

import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonUtil;

final class TalkActionClickListener implements View.OnClickListener {

	private final int position;
	final TalkAdapter adapter;
	
	TalkActionClickListener(TalkAdapter adapter, int position) {
		this.position = position;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (CommonUtil.isNetworkConnected(adapter.context)) {
			TalkBean talk = (TalkBean) v.getTag();
			adapter.actionListener.onTalkAction(talk, position);
		} else {
			CommonUtil.showNoNetworkToast(adapter.context);
		}
	}
}
