/*
 * Opens the map at the user's coordinates from WelcomeActivity if the device is online.
 * CoordinateParser splits the coordinates string into longitude and latitude, which are stored on
 * the activity. They are sent as "lng" and "lat", together with "activity" set to "cusgroup". If
 * the device is offline, only the no-network toast appears.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.gps.CoordinateParser;

/**
 * Opens the map at the coordinates parsed from WelcomeActivity.coordinates.
 */
final class LocationButtonClickListener implements View.OnClickListener {
    final GroupTalkTure_Cus_Activity activity;

    LocationButtonClickListener(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (CommonUtil.isNetworkConnected(this.activity.activity)) {
            String[] twoNum = CoordinateParser.parse(WelcomeActivity.coordinates);

            // With fewer than two parts, mapLng and mapLat keep their old values and
            // are sent as lng and lat.
            if (twoNum.length > 1) {
                this.activity.mapLng = twoNum[0];
                this.activity.mapLat = twoNum[1];
            }
            // 启动地图定位功能。
            Intent intent = new Intent(this.activity.activity,
                    LocationOverlayActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("lng", this.activity.mapLng);
            bundle.putString("lat", this.activity.mapLat);
            bundle.putString("activity", "cusgroup");
            intent.putExtras(bundle);

            activity.activity.startActivity(intent);
            // The emoji panel is hidden only after startActivity, and only on the online path.
            this.activity.emojiPanel.setVisibility(View.GONE);

        } else {
            CommonUtil.showNoNetworkToast(this.activity.activity);
        }
    }

}
