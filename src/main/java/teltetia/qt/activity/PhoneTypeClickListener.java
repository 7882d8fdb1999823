package teltetia.qt.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.bean.WCPhoneBean;
import teltetia.qt.bean.WCTCInPhoneBean;

/**
 * Phone model row of the product and package step: lists the models that come with the chosen
 * package and opens the step again with the one picked, keeping the package.
 */
final class PhoneTypeClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	private final WCIwant2Buy2Activity activity;
	private List<WCPhoneBean> phones;

	PhoneTypeClickListener(WCIwant2Buy2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		phones = WCIwant2Buy2Activity.phoneList;
		if (phones == null || phones.size() == 0) {
			Toast.makeText(activity.context, "暂无可选手机", Toast.LENGTH_SHORT).show();
			return;
		}
		String[] types = new String[phones.size()];
		for (int i = 0; i < types.length; i++) {
			types[i] = phones.get(i).phoneType;
		}
		new AlertDialog.Builder(activity).setTitle("选择手机").setItems(types, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		WCPhoneBean phone = phones.get(which);
		WCPhoneListActivity.selectedPosition = which;
		Intent intent = new Intent(activity.context, WCIwant2Buy2Activity.class);
		intent.putExtra("phonebean", phone);
		if (WCIwant2Buy2Activity.selectedSetmealName != null && phone.tcList != null) {
			for (WCTCInPhoneBean tc : phone.tcList) {
				if (WCIwant2Buy2Activity.selectedSetmealName.equals(tc.setmealName)) {
					intent.putExtra("tcInPhoneBean", tc);
					break;
				}
			}
		}
		activity.startActivity(intent);
		activity.finish();
	}
}
