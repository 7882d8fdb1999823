/*
 * Reacts to a tap on a chat row. A row whose issSha is not "0" starts LoadJobTask2 with it. Then a
 * row with a current address opens LocationOverlayActivity with parsed coordinates; otherwise, a
 * row with a picture opens a BottomMenu for it.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.TalkBean;
import teltetia.qt.gps.CoordinateParser;
import teltetia.qt.view.BottomMenu;

final class TalkItemClickListener2 implements AdapterView.OnItemClickListener {
	
	final GroupTalkTure_Cus_Activity activity;
	
	TalkItemClickListener2(GroupTalkTure_Cus_Activity groupTalkTure_Cus_Activity) {
		activity = groupTalkTure_Cus_Activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1,
			int arg2, long arg3) {
		TalkBean chatListItem = (TalkBean) arg0
				.getItemAtPosition(arg2);
		if (!chatListItem.getIssSha().equals("0")) {
			new LoadJobTask2(activity).execute(new String[] { chatListItem
					.getIssSha() });
		}
		// The address check runs even when a job load was started, so one tap can do both.
		if (!chatListItem.getCurrentAddress().equals("")) {
			// This initial value is replaced by the parser's result two lines below.
			String[] locs = {"", ""};
			String laStrings = chatListItem.getCurrentAddress();
			locs = CoordinateParser.parse(laStrings);
			// If parsing gives fewer than two parts, the previous mapLng and mapLat
			// values are sent. locs[0] goes out as "lng" and locs[1] as "lat".
			if (locs.length > 1) {
				activity.mapLng = locs[0];
				activity.mapLat = locs[1];
			}
			Intent intent = new Intent(activity.activity, LocationOverlayActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("lng", activity.mapLng);
			bundle.putString("lat", activity.mapLat);
			intent.putExtras(bundle);
			activity.activity.startActivity(intent);
			return;
		} else {
			if (chatListItem.getChatPicture().length() > 0) {
				// Stored on the activity, replacing any earlier menu.
				activity.bottomMenu = new BottomMenu(activity.activity,
						chatListItem.getChatPicture());
				activity.bottomMenu.show();
			}
		}
	}
}
