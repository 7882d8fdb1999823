package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;

/**
 * Customer service button of the phone mall: calls the service hotline.
 */
final class MallButtonClickListener implements View.OnClickListener {
	private final WCMallActivity activity;

	MallButtonClickListener(WCMallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CommonUtil.dialPhone(activity.context, "4000000000");
	}
}
