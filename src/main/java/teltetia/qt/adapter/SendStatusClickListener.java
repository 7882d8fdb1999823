/*
 * Click handler for a chat row's send-status icon: with a network connection it hands the TalkBean
 * stored in the clicked view's tag, and the row position fixed at construction, to the adapter's
 * TalkActionListener; otherwise it shows the no-network toast.
 */
package teltetia.qt.adapter;

import android.view.View;

import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonUtil;

final class SendStatusClickListener implements View.OnClickListener {
	private final int position;
	SendStatusClickListener(TalkAdapter2 adapter, int position) {
		owner = adapter;
		this.position = position;
	}

	   final TalkAdapter2 owner;
	
	@Override
	public final void onClick(View paramView) {
		  if (CommonUtil.isNetworkConnected(owner.context)) {
			  TalkBean tb = (TalkBean)paramView.getTag();
			  owner.listener.onTalkAction(tb, position);
		 } else {
			 CommonUtil.showNoNetworkToast(owner.context);
		  }
	}

}
