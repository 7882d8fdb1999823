/*
 * Handles the SMS control on a phone-book row: it reads the PhoneBookBean from the tapped view's
 * tag and asks the activity to load the invite content. It then starts InviteSmsTask for that
 * phone and ReportTask with the phone and "2".
 */
package teltetia.qt.activity;

import android.view.View;
import android.view.View.OnClickListener;

import teltetia.qt.bean.PhoneBookBean;

final class PhoneBookSmsClickListener implements OnClickListener {
	final PhoneBookFellowsAdapter adapter;

	PhoneBookSmsClickListener(PhoneBookFellowsAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		PhoneBookBean phoneBook = (PhoneBookBean) view.getTag();
		adapter.activity.loadInviteContent();
		String phone = phoneBook.getUserPhone();
		new InviteSmsTask(adapter.activity, phone).execute(new String[0]);
		new ReportTask(adapter.activity).execute(new String[] { phoneBook.getUserPhone(), "2" });
	}
}
