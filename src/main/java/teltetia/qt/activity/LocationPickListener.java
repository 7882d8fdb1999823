/*
 * Opens LocationOverlayActivity from the chat screen. It passes longitude, latitude and the marker
 * "single" in a bundle, then hides the chat panel.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.gps.CoordinateParser;

 final class LocationPickListener implements View.OnClickListener {
    final TalkTureActivity activity;

    LocationPickListener(TalkTureActivity talkTureActivity) {
        super();
        activity = talkTureActivity;
    }

    public final void onClick(View view) {
        boolean netFlag = CommonUtil.isNetworkConnected(activity.context);
        if(netFlag){
            // Index 0 is taken as longitude and index 1 as latitude. If the parse gives fewer than
            // two parts, the mapLng and mapLat the activity already holds are sent unchanged.
            String[] array = CoordinateParser.parse(WelcomeActivity.coordinates);
            if (array.length > 1) {
                activity.mapLng = array[0];
                activity.mapLat = array[1];
            }
            Intent intent = new Intent(activity.context, LocationOverlayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("lng", activity.mapLng);
            bundle.putString("lat", activity.mapLat);
            bundle.putString("activity", "single");
            intent.putExtras(bundle);
            activity.context.startActivity(intent);
            activity.panelLayout.setVisibility(View.GONE);
        } else {
            CommonUtil.showNoNetworkToast(activity.context);
        }
    }
}
