/*
 * Runs on the thread that ContentSync starts. It builds an ApiClient2 from the owner's context and
 * fetches chapters. Only when that list is non-null and non-empty does it show the novel
 * notification, record the fiction time, and send the count broadcast with tab 0 followed by the
 * main broadcast.
 */
package teltetia.qt.activity.sync;

import android.content.Intent;
import android.util.Log;

import java.util.List;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.NotificationHelper;
import teltetia.qt.net.ApiClient2;

/**
 * fetches fiction chapters and notifies the pages when any were found
 */
final class ContentSyncTask implements Runnable {

	ContentSync owner;
	
	ContentSyncTask(ContentSync owner){
		
		this.owner = owner;
	}

	public void run() {
		
		ApiClient2 client = new ApiClient2(owner.context);
		
		List<?> chapters = client.fetchChapters();
		
		// A null result and an empty list are both treated as nothing found, and that case is only
		// logged.
		boolean hasFiction = (null != chapters && chapters.size() > 0);
		
		if(hasFiction){
			
			NotificationHelper.showNovelNotification(owner.context);
			
			CommonCTQT.markFictionTime(owner.context);
			
			CommonCTQT.isHomePage(owner.context);
			int tab = 0;
			
			//send broadcast to home page
			Intent intent = new Intent();  
			intent.setAction("teltetia.qt.activity.action.count");  
			intent.putExtra("tab", tab);
			owner.context.sendBroadcast(intent);
			
			//send broadcast to main page
			Intent intentMain = new Intent();  
			intentMain.setAction("teltetia.qt.activity.action.main");  
			owner.context.sendBroadcast(intentMain);
			
		}else{
			
			Log.i("zhongshanqun","cant't get fiction");
		}
	}

}
