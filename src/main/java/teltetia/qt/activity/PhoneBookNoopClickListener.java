package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the invitation screen for the phone-book contacts.
 */
final class PhoneBookNoopClickListener implements OnClickListener {
	
	final PhoneBookFellowsActivity activity;
	
	PhoneBookNoopClickListener(PhoneBookFellowsActivity activity) {
		this.activity=activity;
	}

	public final void onClick(View view) {
		// "邀请好友": the phone-book invitation screen, with its invite title
		activity.startActivity(new Intent(activity, ChooseFriendsToShareActivity.class).putExtra("waicai", "1"));
	}
}
