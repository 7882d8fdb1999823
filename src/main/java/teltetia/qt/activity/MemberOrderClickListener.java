package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import teltetia.qt.bean.BussinessPackageBean;
import teltetia.qt.commond.CommonUtil;

/**
 * Orders the checked package: mode "1" by SMS (the order code to the SP number, sent by the user
 * in the SMS app), any other mode through the server.
 */
final class MemberOrderClickListener implements View.OnClickListener {
	private final MemberActivity activity;

	MemberOrderClickListener(MemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int position = activity.packageList.getCheckedItemPosition();
		if (position == ListView.INVALID_POSITION || position >= activity.packages.size()) {
			Toast.makeText(activity.context, "请选择套餐", Toast.LENGTH_SHORT).show();
			return;
		}
		BussinessPackageBean chosen = activity.packages.get(position);
		if ("1".equals(chosen.getIsMode())) {
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + chosen.getSpnumber()));
			intent.putExtra("sms_body", chosen.getCode());
			activity.startActivity(intent);
		} else if (CommonUtil.isNetworkConnected(activity.context)) {
			new MemberOrderTask(activity).execute(chosen.getPackageId());
		} else {
			CommonUtil.showNoNetworkToast(activity.context);
		}
	}
}
