package teltetia.qt.activity.sync;

import android.content.Context;
import android.os.Handler;

/**
 * starts a background sync of messages and jobs
 */
public final class MessageSync {
	
	Context context;
	Handler handler;
	
	public MessageSync(Context context){
		
		this.context = context;
	}

	/**
	 * start to execute the sync on a new thread
	 */
	public void start3(){
		
		
		handler = new MessageSyncHandler(this);
		
		Thread task = new Thread(new MessageSyncTask(this));
		task.start();
	}
 

}
