package teltetia.qt.broadcast;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches content://sms for messages of one box, "type" 1 = received, 2 = sent, that arrive
 * after it was made. Each new one reaches the handler as message 3: a received message carries
 * the verification code it contains (messages without one are skipped), a sent one its text.
 */
public class SmsObserver extends ContentObserver {

	private static final Uri SMS_URI = Uri.parse("content://sms");
	private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)");
	static final int SMS_OBSERVED = 3;

	private final Activity activity;
	private final Handler handler;
	private final String type;
	private final long since = System.currentTimeMillis();
	private long lastId = -1;

	public SmsObserver(Activity activity, Handler handler, String type) {
		super(handler);
		this.activity = activity;
		this.handler = handler;
		this.type = type;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Cursor cursor = null;
		try {
			cursor = activity.getContentResolver().query(SMS_URI, new String[] { "_id", "body" },
					"type = ? and date > ?", new String[] { type, String.valueOf(since) }, "date desc");
			// Several changes are reported for one message; each message is handed on once.
			if (cursor == null || !cursor.moveToFirst() || cursor.getLong(0) == lastId)
				return;
			lastId = cursor.getLong(0);
			String body = cursor.getString(1) == null ? "" : cursor.getString(1);
			if ("1".equals(type)) {
				Matcher code = CODE.matcher(body);
				if (code.find())
					handler.obtainMessage(SMS_OBSERVED, code.group()).sendToTarget();
			} else {
				handler.obtainMessage(SMS_OBSERVED, body).sendToTarget();
			}
		} catch (Exception e) {
			// no SMS store or no permission to read it: nothing is reported
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}
}
