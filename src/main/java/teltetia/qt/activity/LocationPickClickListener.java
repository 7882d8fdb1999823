package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.gps.CoordinateParser;

/**
 * Opens the map at the current position ("lng/lat" in WelcomeActivity.coordinates) to send it to the
 * hometown group.
 */
final class LocationPickClickListener implements View.OnClickListener {
	final GroupTalkTureActivity activity;

	LocationPickClickListener(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!CommonUtil.isNetworkConnected(activity.activity)) {
			CommonUtil.showNoNetworkToast(activity.activity);
			return;
		}
		String[] coordinates = CoordinateParser.parse(WelcomeActivity.coordinates);
		String lng = null;
		String lat = null;
		if (coordinates.length > 1) {
			lng = coordinates[0];
			lat = coordinates[1];
		}
		Intent intent = new Intent(activity.activity, LocationOverlayActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("lng", lng);
		bundle.putString("lat", lat);
		bundle.putString("activity", "group");
		intent.putExtras(bundle);
		activity.activity.startActivity(intent);
		activity.emojiContainer.setVisibility(View.GONE);
	}
}
