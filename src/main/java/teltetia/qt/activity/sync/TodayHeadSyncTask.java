/*
 * Runs on the thread that TodayHeadSync starts. fetchTodayNews is called only for its side
 * effects; the decision then rests on the today-head count stored by CommonCTQT, not on a return
 * value. When that count is positive, it shows the daily notification, records the time, sends the
 * count broadcast only if the home page is showing, and always sends the main broadcast.
 */
package teltetia.qt.activity.sync;

import android.content.Intent;
import android.util.Log;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.NotificationHelper;
import teltetia.qt.net.ApiClient2;

/**
 * fetches today's news and notifies the pages when any were found
 */
final class TodayHeadSyncTask implements Runnable {

	TodayHeadSync owner;
	
	TodayHeadSyncTask(TodayHeadSync owner){
		
		this.owner = owner;
	}

	public void run() {
		
		ApiClient2 client = new ApiClient2(owner.context);
		
		client.fetchTodayNews();
		
		boolean hasTodayHead = CommonCTQT.getTodayHeadCount(owner.context) > 0;
		
		Log.i("zhongshanqun","hasTodayHead: "+hasTodayHead);
		
		if(hasTodayHead){
			
			NotificationHelper.showDailyNotification(owner.context);
			
			CommonCTQT.markTodayHeadTime(owner.context);
			
			int tab = 0;
			
			boolean ishomepage = CommonCTQT.isHomePage(owner.context);
			if(ishomepage){
				
				tab = 0;
				
			}else{
				
				// Off the home page no count broadcast is sent, so the turn tab is reset instead.
				CommonCTQT.resetTurnTab(owner.context);
			}
			
			//send broadcast to home page
			if(ishomepage){
				
				Intent intent = new Intent();  
				intent.setAction("teltetia.qt.activity.action.count");  
				intent.putExtra("tab", tab);
				owner.context.sendBroadcast(intent);
			}
			
			//send broadcast to main page
			Intent intentMain = new Intent();  
			intentMain.setAction("teltetia.qt.activity.action.main");  
			owner.context.sendBroadcast(intentMain);
			
		}else{
			
			Log.i("zhongshanqun","cant't get todayhead");
		}
	}

}
