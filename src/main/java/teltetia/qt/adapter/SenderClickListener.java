/*
 * Handles taps on a talk row's avatar. When online, it reads the TalkBean from the view's tag and
 * starts a LoadTownsmanTask for its sender; when offline, it only shows a no-network toast.
 */
package teltetia.qt.adapter;

import android.view.View;

import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonUtil;

final class SenderClickListener implements View.OnClickListener {

	final TalkAdapter adapter;

	SenderClickListener(TalkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (CommonUtil.isNetworkConnected(adapter.context)) {
			TalkBean talk = (TalkBean) v.getTag();
			LoadTownsmanTask task = new LoadTownsmanTask(adapter);
			task.execute(new String[] { talk.getSenderId() });
		} else {
			CommonUtil.showNoNetworkToast(adapter.context);
		}
	}
}
