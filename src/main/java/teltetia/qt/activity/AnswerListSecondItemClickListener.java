package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;

/**
 * The "answered" tab: reads the answered questions again.
 */
final class AnswerListSecondItemClickListener implements View.OnClickListener {
	private final AnswerListActivity activity;

	AnswerListSecondItemClickListener(AnswerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (CommonUtil.isNetworkConnected(activity.context))
			new AnswerListLoadTask(activity).execute(new String[0]);
		else
			CommonUtil.showNoNetworkToast(activity.context);
	}
}
