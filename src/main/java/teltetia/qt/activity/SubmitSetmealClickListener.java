package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.bean.WCPhoneBean;
import teltetia.qt.bean.WCTCInPhoneBean;
import teltetia.qt.commond.CommonCTQT;

/**
 * "Buy now" of the product and package step: puts the chosen phone, package and price into the
 * order and opens the order confirmation.
 */
final class SubmitSetmealClickListener implements View.OnClickListener {
	private final WCIwant2Buy2Activity activity;

	SubmitSetmealClickListener(WCIwant2Buy2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WCPhoneBean phone = findPhone(WCIwant2Buy2Activity.allPhoneList);
		if (phone == null) {
			phone = findPhone(WCIwant2Buy2Activity.phoneList);
		}
		if (phone == null) {
			phone = findPhone(WCMallActivity.phoneList);
		}
		if (phone == null) {
			Toast.makeText(activity.context, "请点击选择手机", Toast.LENGTH_SHORT).show();
			return;
		}
		WCTCInPhoneBean setmeal = null;
		if (phone.tcList != null) {
			for (WCTCInPhoneBean tc : phone.tcList) {
				if (tc.setmealId.equals(WCIwant2Buy2Activity.selectedSetmealId)) {
					setmeal = tc;
					break;
				}
			}
			// Packages are also matched by name, as the package filter of the step does.
			for (int i = 0; setmeal == null && i < phone.tcList.size(); i++) {
				if (phone.tcList.get(i).setmealName.equals(WCIwant2Buy2Activity.selectedSetmealName)) {
					setmeal = phone.tcList.get(i);
				}
			}
		}
		if (setmeal == null) {
			Toast.makeText(activity.context, "所选手机不含此套餐，请重新选择", Toast.LENGTH_SHORT).show();
			return;
		}
		// The price is the prepaid fare (first entry) plus the phone's own price.
		int money = Integer.valueOf(CommonCTQT.pickCsvItem(setmeal.preMoney, 0)) + Integer.valueOf(setmeal.phoneMoney);
		activity.sendOrderBean.phoneId = phone.phoneId;
		activity.sendOrderBean.setmealId = setmeal.setmealId;
		activity.sendOrderBean.orderMoney = String.valueOf(money);

		Intent intent = new Intent(activity.context, WCOrderConfirm2Activity.class);
		intent.putExtra("sendorderbean", activity.sendOrderBean);
		activity.startActivity(intent);
	}

	private static WCPhoneBean findPhone(List<WCPhoneBean> phones) {
		if (phones == null || WCIwant2Buy2Activity.selectedPhoneId == null) {
			return null;
		}
		for (WCPhoneBean phone : phones) {
			if (WCIwant2Buy2Activity.selectedPhoneId.equals(phone.phoneId)) {
				return phone;
			}
		}
		return null;
	}
}
