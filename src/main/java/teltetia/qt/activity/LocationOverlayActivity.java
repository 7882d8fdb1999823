package teltetia.qt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.gps.LocationHelper;

/**
 * Shows a position ("lng"/"lat" extras) on the map. Opened from a chat's location button the
 * "activity" extra names that chat (single, group, cusgroup) and the position can be sent back;
 * opened from a location talk it is only shown.
 */
public class LocationOverlayActivity extends MapActivity {
	Activity context;
	String activityName;
	MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.chat_location_overlay);
		context = this;
		Bundle extras = getIntent().getExtras();
		String lng = "";
		String lat = "";
		if (extras != null) {
			lng = extras.getString("lng", "");
			lat = extras.getString("lat", "");
			activityName = extras.getString("activity");
		}
		mapView = (MapView) findViewById(R.id.chat_location_map);
		((TextView) findViewById(R.id.chat_location_address)).setText("经纬度：" + lng + "/" + lat);
		Button confirmButton = (Button) findViewById(R.id.chat_location_confirm);
		confirmButton.setOnClickListener(new OverlayConfirmListener(this));
		if (activityName == null) {
			confirmButton.setVisibility(View.GONE);
		}
		findViewById(R.id.chat_location_close).setOnClickListener(new CloseOverlayListener(this));
		GeoPoint target = null;
		try {
			target = new GeoPoint((int) (Double.parseDouble(lat) * 1E6), (int) (Double.parseDouble(lng) * 1E6));
		} catch (NumberFormatException e) {
			// no position given: the map follows the current one
		}
		LocationHelper.getInstance().locate(this, mapView, target);
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocationHelper.getInstance().stop();
	}
}
