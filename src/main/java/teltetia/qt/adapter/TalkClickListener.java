/*
 * Avatar click handler: with a network connection it starts a LoadTownsmanTask2, which takes no
 * arguments, and otherwise shows the no-network toast.
 */
package teltetia.qt.adapter;

import android.view.View;

import teltetia.qt.commond.CommonUtil;

final class TalkClickListener implements View.OnClickListener {

	TalkClickListener(TalkAdapter2 adapter) {
		owner = adapter;
	}

	final TalkAdapter2 owner;

	@Override
	public final void onClick(View paramView) {
		if (CommonUtil.isNetworkConnected(owner.context))
			new LoadTownsmanTask2(owner).execute(new String[0]);
		else
			CommonUtil.showNoNetworkToast(owner.context);
	}
}
