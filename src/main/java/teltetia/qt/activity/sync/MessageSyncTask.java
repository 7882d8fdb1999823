package teltetia.qt.activity.sync;

import android.content.Intent;
import android.util.Log;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

/**
 * syncs all messages and notifies the pages when jobs were found
 */
final class MessageSyncTask implements Runnable {

	MessageSync owner;
	
	MessageSyncTask(MessageSync owner){
		
		this.owner = owner;
	}

	public void run() {
		
		ApiClient2 client = new ApiClient2(owner.context);
		
		client.syncAllMessages();
		
		boolean hasJob = CommonCTQT.getServerJobCount(owner.context) > 0;
		
		Log.i("zhongshanqun","hasjob: "+hasJob);
		
		if(hasJob){

			CommonCTQT.setReloadJob(owner.context,true);
			
			//let the handler show the job notification
			owner.handler.sendEmptyMessage(0);
			
			CommonCTQT.markJobTime(owner.context);
			
			//refresh ui count
			int tab = 2;
			
			Intent intent3 = new Intent();  
			intent3.setAction("teltetia.qt.activity.action.count");  
			intent3.putExtra("tab", tab);
			owner.context.sendBroadcast(intent3);
			
		}else{
			
			Log.i("zhongshanqun","cant't get message");
		}
	}

}
