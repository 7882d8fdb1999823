package teltetia.qt.activity.sync;

import android.os.Handler;
import android.os.Message;

import teltetia.qt.commond.NotificationHelper;

/**
 * shows the job notification when the sync task reports new jobs
 */
final class MessageSyncHandler extends Handler {

	MessageSync owner;
	
	MessageSyncHandler(MessageSync owner){
		
		this.owner = owner;
	}

	public void handleMessage(Message msg){
		
		super.handleMessage(msg);
		
		NotificationHelper.showJobNotification(owner.context);
	}

}
