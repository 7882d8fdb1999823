/*
 * Lazily creates one process-wide BMapManager, initialised with the key when it is first created.
 * Every call then starts it, so each caller gets the same running instance.
 */
package teltetia.qt.gps;

import android.content.Context;

import com.baidu.mapapi.BMapManager;

public final class BMapManagerProvider {

	
	private static String API_KEY = "YOUR_BAIDU_MAP_API_KEY"; // 百度地图key

	private static BMapManager sharedManager;

	public static BMapManager getMapManager(Context context) {
		if (sharedManager == null) {
			sharedManager = new BMapManager(context);
			sharedManager.init(API_KEY, null);
		}
		sharedManager.start();
		return sharedManager;
	}

}
