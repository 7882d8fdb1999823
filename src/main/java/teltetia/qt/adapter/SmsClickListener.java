/*
 * Starts a new SmsInviteTask for the tapped bean's phone number, so the sending runs on a
 * background thread. A failed cast or start is dropped silently.
 */
package teltetia.qt.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import teltetia.qt.bean.PhoneBookBean;

final class SmsClickListener implements OnClickListener {
	private final PhoneBookAdapter adapter;

	SmsClickListener(PhoneBookAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		try{
			PhoneBookBean bean = (PhoneBookBean) v.getTag();
			new SmsInviteTask(adapter).execute(bean.getUserPhone());
		}catch (Exception e) {
			
		}
	}
}
