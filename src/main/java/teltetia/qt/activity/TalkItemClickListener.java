package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.TalkBean;
import teltetia.qt.gps.CoordinateParser;
import teltetia.qt.view.BottomMenu;

/**
 * A tapped chat row: a shared job opens its details, a location opens the map, a picture opens
 * the picture menu.
 */
final class TalkItemClickListener implements AdapterView.OnItemClickListener {
	final TalkTureActivity activity;

	TalkItemClickListener(TalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TalkBean talk = (TalkBean) parent.getItemAtPosition(position);
		if (!talk.getIssSha().equals("0")) {
			new LoadJobTask(activity).execute(talk.getIssSha());
		}
		if (!talk.getCurrentAddress().equals("")) {
			String[] coordinates = CoordinateParser.parse(talk.getCurrentAddress());
			if (coordinates.length > 1) {
				activity.mapLng = coordinates[0];
				activity.mapLat = coordinates[1];
			}
			Intent intent = new Intent(activity.context, LocationOverlayActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("lng", activity.mapLng);
			bundle.putString("lat", activity.mapLat);
			intent.putExtras(bundle);
			activity.context.startActivity(intent);
		} else if (talk.getChatPicture().length() > 0) {
			activity.emojiPopup = new BottomMenu(activity.context, talk.getChatPicture());
			activity.emojiPopup.show();
		}
	}
}
