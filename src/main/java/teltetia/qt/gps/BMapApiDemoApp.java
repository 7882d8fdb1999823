/*
 * Application subclass that, at process start, fetches and starts the shared map manager and
 * refreshes the push-receive settings, then sets up the JPush client in debug mode. On termination
 * it destroys the map manager it holds.
 */
package teltetia.qt.gps;

import android.app.Application;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.BMapManager;

import teltetia.qt.commond.CommonCTQT;

public class BMapApiDemoApp extends Application {
	private BMapManager mapManager = null;
	private String apiKey = "YOUR_BAIDU_MAP_API_KEY";
	private boolean enabled = true;

	@Override
	public void onCreate() {
		super.onCreate();
		// A throw from the map manager also skips updateReceivePush, but JPush below still
		// initialises.
		try {
			// 获取地图管理者
			mapManager = BMapManagerProvider
					.getMapManager(BMapApiDemoApp.this);
			CommonCTQT.updateReceivePush(this);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		try {
			if (mapManager != null) {
				mapManager.destroy();
				// Clearing the field after destroy means a repeated call finds null and skips a
				// second destroy.
				mapManager = null;
			}
			Log.i("zhongshanqun", "ONTERMINATE");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
