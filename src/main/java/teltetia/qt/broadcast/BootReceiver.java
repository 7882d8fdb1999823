/*
 * On each broadcast it is registered for, scans the running services for one from this app's
 * package and, if none is found, restarts the background services through CommonCTQT. When the
 * broadcast is a connectivity change and an active network exists, it also initialises the push
 * service.
 */
package teltetia.qt.broadcast;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

import teltetia.qt.commond.CommonCTQT;

public class BootReceiver extends BroadcastReceiver {
	private Context context;
	private boolean pushServiceRunning;
	/**
	 * Cap on how many running services getRunningServices returns, so an app service beyond the
	 * first 100 listed would not be seen and would trigger a restart.
	 */
	private int num = 100;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		String action = intent.getAction();
		ConnectivityManager conMan = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMan.getActiveNetworkInfo(); 
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningList = am
				.getRunningServices(num);
		Iterator<ActivityManager.RunningServiceInfo> iter=runningList.iterator();
		while(iter.hasNext()){
			ActivityManager.RunningServiceInfo next=iter.next();
			ComponentName componentNmae=next.service; 
			String packageNmae=componentNmae.getPackageName();
			String mypackageNmae=context.getPackageName();
			Log.i("zhongshanqun", packageNmae+"_"+mypackageNmae);
			// The flag is overwritten on every iteration and only survives the loop through the
			// break on a match; an empty list leaves it at its prior value, false on a fresh
			// instance.
			pushServiceRunning=mypackageNmae.equals(packageNmae);
			if (pushServiceRunning) {
				Log.i("zhongshanqun", "service is running");
				break;
			}
			
		}
		if (!pushServiceRunning) {
			Log.i("zhongshanqun", "restart service");
			CommonCTQT.startBackgroundServices(this.context);
		}
		// netInfo was read before the service scan; null means no active network, so the push
		// setup is skipped while the restart above may still happen.
		if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)&&netInfo!=null){
			CommonCTQT.initPushService(this.context);
			Log.i("zhongshanqun", "receiver  receive getpush");
		}
	}
}
