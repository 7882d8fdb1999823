package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;

/**
 * Share button of the package details: opens an SMS with the package recommended.
 */
final class TcListShareClickListener implements View.OnClickListener {
	private final WCTcListActivity activity;

	TcListShareClickListener(WCTcListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = "给你推荐一个手机套餐";
		if (WCTcListActivity.selectedMainBean != null) {
			text = text + "：" + WCTcListActivity.selectedMainBean.setmealName + "，仅需"
					+ WCTcListActivity.selectedMainBean.money + "元";
		}
		CommonUtil.openSmsCompose(activity, text + "。下载地址：http://download.example/app");
	}
}
