package teltetia.qt.activity.sync;

import android.content.Context;

/**
 * starts a background sync of fiction chapters
 */
public final class ContentSync {
	
	Context context;
	
	public ContentSync(Context context){
		
		this.context = context;
	}

	/**
	 * start to execute the sync on a new thread
	 */
	public void start2(){
		
		Thread task = new Thread(new ContentSyncTask(this));
		task.start();
	}
 

}
