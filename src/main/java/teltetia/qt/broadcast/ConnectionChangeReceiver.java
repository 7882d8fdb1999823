/*
 * Listens for connectivity broadcasts and, when either Wi-Fi or mobile data reports CONNECTED,
 * starts a thread that launches the push notification service after a delay.
 */
package teltetia.qt.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChangeReceiver extends BroadcastReceiver {
	Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		boolean hasConnect = false;
		ConnectivityManager connectMgr = (ConnectivityManager) this.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Type 1 is ConnectivityManager.TYPE_WIFI and type 0 below is TYPE_MOBILE; either one
		// being CONNECTED sets hasConnect.
		NetworkInfo.State wifiState = connectMgr.getNetworkInfo(1).getState();
		if (NetworkInfo.State.CONNECTED == wifiState) {
			hasConnect = true;
		} else {
			hasConnect = false;
		}
		NetworkInfo mobileInfo = connectMgr.getNetworkInfo(0);
		NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
		if (NetworkInfo.State.CONNECTED == mobileState) {
			hasConnect = true;
		}
		// The receiver itself is handed to the thread so it can reach the context stored in
		// this.context after onReceive returns.
		if (hasConnect) {
			// wifi或移动网络已连接，延时启动推送服务
			new Thread(new DelayedServiceStarter(this)).start();
		}
	}
}
