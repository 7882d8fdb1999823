package teltetia.qt.activity;

import android.app.Activity;

/**
 * The start screen. Other screens share the location and login state it keeps in these fields.
 */
public class WelcomeActivity extends Activity {
	/** The device location as "lng/lat" text (set by BNetworkManager). */
	public static String phone = "";
	public static boolean autoLoggedIn;
	public static String cityId = "";
	public static String cityName = "";
	public static String areaId = "";
	public static String areaName = "";
	public static boolean created;
	public static String deviceId = "";
	public static boolean hasUpdate;
	public static boolean isFirstLaunch;
}
