package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * "Choose phone" row of the product and package step: opens the phone pages of the phones that
 * come with the chosen package (WCIwant2Buy2Activity.phoneList); their buy button comes back here
 * with the phone picked.
 */
final class SelectPhoneClickListener implements View.OnClickListener {
	private final WCIwant2Buy2Activity activity;

	SelectPhoneClickListener(WCIwant2Buy2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (WCIwant2Buy2Activity.phoneList == null || WCIwant2Buy2Activity.phoneList.size() == 0) {
			Toast.makeText(activity.context, "暂无可选手机", Toast.LENGTH_SHORT).show();
			return;
		}
		// Opens on the phone chosen so far, if it is among them.
		int position = 0;
		for (int i = 0; i < WCIwant2Buy2Activity.phoneList.size(); i++) {
			if (WCIwant2Buy2Activity.phoneList.get(i).phoneId.equals(WCIwant2Buy2Activity.selectedPhoneId)) {
				position = i;
			}
		}
		Intent intent = new Intent(activity.context, WCPhoneListActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("frombuy", true);
		activity.startActivity(intent);
		activity.finish();
	}
}
