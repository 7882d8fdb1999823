package teltetia.qt.activity.sync;

import android.content.Context;

/**
 * starts a background sync of today's head news
 */
public final class TodayHeadSync {
	
	Context context;
	
	public TodayHeadSync(Context context){
		
		this.context = context;
	}
 

	/**
	 * start to execute the sync on a new thread
	 */
	public void start4(){
		
		Thread task = new Thread(new TodayHeadSyncTask(this));
		task.start();
	}
 

}
