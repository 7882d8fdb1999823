package teltetia.qt.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import teltetia.qt.activity.sync.ContentSync;
import teltetia.qt.activity.sync.MessageSync;
import teltetia.qt.activity.sync.TodayHeadSync;

/**
 * Background notices: each start (at boot, when the network comes back, after the notice settings
 * are saved) fetches new jobs and messages, the daily picks and the fiction chapters; each sync
 * notifies the user and the pages itself when it finds something.
 */
public class PushNoficationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new MessageSync(this).start3();
		new TodayHeadSync(this).start4();
		new ContentSync(this).start2();
		return START_STICKY;
	}
}
