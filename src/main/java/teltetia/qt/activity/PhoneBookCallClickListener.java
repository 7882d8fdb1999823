package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import teltetia.qt.bean.PhoneBookBean;

final class PhoneBookCallClickListener implements OnClickListener {
	final PhoneBookFellowsAdapter adapter;

	PhoneBookCallClickListener(PhoneBookFellowsAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Runs the same invite task as the SMS button and reports type "1" before dialing.
	 */
	public final void onClick(View view) {
		PhoneBookBean phoneBook = (PhoneBookBean) view.getTag();
		String phone = phoneBook.getUserPhone();
		new InviteSmsTask(adapter.activity, phone).execute(new String[0]);
		new ReportTask(adapter.activity).execute(new String[] { phoneBook.getUserPhone(), "1" });
		Intent intent;
		// ACTION_CALL dials directly. Any failure to start it, such as a refused permission, is
		// reported with a toast after the invite and report have already been sent.
		try {
			intent = new Intent();
			intent.setAction("android.intent.action.CALL");
			intent.setData(Uri.parse("tel:" + phoneBook.getUserPhone()));
			adapter.activity.context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(adapter.activity.context, "无法拨打电话", Toast.LENGTH_SHORT).show();
		}
	}
}
