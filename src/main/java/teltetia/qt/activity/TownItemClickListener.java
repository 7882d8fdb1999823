package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped town ends the pick. While an address is being added it completes the address area;
 * otherwise it is appended to the pending hometown ("city-area-town"). The screen that asked
 * (address, profile or registration) is brought back to the front, closing the pickers above it,
 * and reads the result on resume.
 */
final class TownItemClickListener implements AdapterView.OnItemClickListener {

	private final ChooseTownsActivity activity;

	TownItemClickListener(ChooseTownsActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int i, long id) {
		Class<?> target = null;
		if (WCAddAddressActivity.isAreaPicked) {
			WCAddAddressActivity.pickedArea = WCAddAddressActivity.pickedArea + activity.townNames[i];
			WCAddAddressActivity.areaId = activity.townCodes[i];
			WCAddAddressActivity.isAreaResultPending = true;
			target = WCAddAddressActivity.class;
		} else {
			MyFutureActivity.pendingHometown = MyFutureActivity.pendingHometown + "-" + activity.townNames[i];
			MyFutureActivity.pendingAddress = activity.townCodes[i];
			MyFutureActivity.hometownChanged = true;
			if (activity.isMyFuture)
				target = MyFutureActivity.class;
			else if (activity.isRegisterComplete)
				target = RegisterCompleteActivity.class;
		}
		if (target != null) {
			Intent intent = new Intent(activity.mContext, target);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(intent);
		}
		activity.finish();
	}
}
