/*
 * Handles JPush broadcasts: applies a 5-second ring throttle, stops when push is off or the stored
 * user id is "0", logs the payload, loads notification and quiet-hour settings, then routes custom
 * messages by content-type code. Code 10 with the same phone but another IMEI broadcasts a
 * force-exit, 14 replaces JPush tags and starts a sync, 2 and 4 show a notification directly, and
 * 3 or 9 go to a MessageProcessTask thread. showNotification plays sound or vibrates under the
 * settings and posts per-type ids that the static cancel methods reuse.
 */
package teltetia.qt.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import teltetia.qt.R;
import teltetia.qt.activity.MainActivity;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.JPushTagManager;
import teltetia.qt.net.ApiClient2;

@SuppressWarnings("deprecation")
public class MessageReceiver extends BroadcastReceiver {

	/**
	 * Static so the cancel methods and NotifyHandler can reach the manager and the last
	 * notification built by any instance; both stay null until showNotification first runs.
	 */
	static NotificationManager notificationManager;
	static Notification notification;
	SharedPreferences preferences;
	/**
	 * Static so the throttle spans receiver instances; starting at 0 makes the first broadcast
	 * always more than 5000 ms later.
	 */
	private static long lastReceivedTime = 0;
	/**
	 * True only when the previous broadcast came over 5 seconds earlier; showNotification clears
	 * it after ringing, so one broadcast rings at most once.
	 */
	boolean ringAllowed = true;
	Context context;
	private Handler handler = new NotifyHandler(this);
	MediaPlayer mediaPlayer;

	private int timeBeginHours, timeGoHours, timeGoMinutes;
	private int timeBeginMinutes;
	private int currentHour;
	private int currentMinute;
	/**
	 * targetActivity and extraData are reset for each custom message before routing; extraData
	 * then holds the JPush extra JSON for the tag-change and text/group paths.
	 */
	Class<?> targetActivity;
	String extraData;
	private String jobsSetting;
	private String statusSetting;
	private String favSetting;
	private String messageSetting;
	private String mp3Setting;
	private String shakeSetting;
	private String noVoiceSetting;
	/**
	 * Ringing requires both this flag and ringAllowed to be true.
	 */
	boolean ringBell = true;

	@SuppressWarnings("rawtypes")
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		long nowtimeMillis = System.currentTimeMillis();
		long milischa = nowtimeMillis - lastReceivedTime;
		
		Log.i("zhongshanqun", " messagereceive milischa: " + milischa);
		// Example: broadcasts at t=10000 and t=13000 give milischa 3000, so the second cannot
		// ring; one at t=19000 gives 6000 > 5000 and may ring.
		if (milischa > 5000) {
			ringAllowed = true;
		} else
			ringAllowed = false;
		Log.i("zhongshanqun", "messagereceive  formertimeMillis: "
				+ lastReceivedTime + "_nowtimeMillis: "
				+ nowtimeMillis);
		// Updated before the early returns below, so even dropped broadcasts restart the 5-second
		// window.
		lastReceivedTime = nowtimeMillis;
		preferences = context.getSharedPreferences("information",
				Context.MODE_PRIVATE);
		preferences.edit();
		// Push is on by default; a stored false drops the broadcast, but only after the throttle
		// bookkeeping above.
		boolean receivePush = preferences.getBoolean("receivepush", true);
		if (!receivePush)
			return;

		if ("0".equals(CommonUtil.getUserId(this.context)))
			return;
		Bundle bundle = intent.getExtras();
		String action = intent.getAction();
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
			String msg = new StringBuilder()
					.append(("receive msg _" + new java.util.Date()
							.toString()))
					.append("_"
							+ bundle.getString(JPushInterface.EXTRA_MESSAGE))
					.toString();
			Log.i("zhongshanqun", "messagereceive: " + msg);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
			String note = new StringBuilder().append("receive note _"
					+ new java.util.Date().toString()).append(
					"_" + bundle.getString(JPushInterface.EXTRA_ALERT)).toString();
			Log.i("zhongshanqun", "messagereceive" + note);
		}

		// The settings are read for every action, but only the message path below uses them,
		// through showNotification; unset quiet-hour values default to 0:00.
		Calendar cal = Calendar.getInstance();
		timeBeginHours = preferences.getInt("timeBeginHours", 0);
		timeBeginMinutes = preferences.getInt("timeBeginMinutes", 0);
		timeGoHours = preferences.getInt("timeGoHours", 0);
		timeGoMinutes = preferences.getInt("timeGoMinutes", 0);
		currentHour = cal.get(Calendar.HOUR_OF_DAY);
		currentMinute = cal.get(Calendar.MINUTE);
		jobsSetting = preferences.getString("isJobs", "");
		statusSetting = preferences.getString("isStatus", "");
		favSetting = preferences.getString("isFav", "");
		messageSetting = preferences.getString("isMessage", "");
		mp3Setting = preferences.getString("isMp3", "");
		shakeSetting = preferences.getString("isShake", "");
		noVoiceSetting = preferences.getString("isNoVoice", "");

		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE)
					.trim();
			String title = bundle.getString(JPushInterface.EXTRA_TITLE);
			String type = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);

			// Type 5 messages are dropped before any routing or notification.
			if ("5".equals(type))
				return;
			extraData = "";
			targetActivity = null;
			boolean isTextMessage = "3".equals(type);
			boolean isGroupMessage = "9".equals(type);
			// Group messages with a non-empty body are filtered out, so only empty-bodied ones
			// reach the task below.
			if (isGroupMessage && !TextUtils.isEmpty(message)) {
				Log.i("zhongshanqun", "messagereceive 群聊，如果msg不为空则过滤掉 ");
				return;
			}
			boolean isHrPush = "1".equals(type);
			boolean isMobilePush="4".equals(type);
			boolean isPush7 = "7".equals(type);
			boolean isChangeTag = "14".equals(type);
			boolean isType10 = "10".equals(type);
			TelephonyManager tManager = (TelephonyManager) this.context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String myIMEI = tManager.getDeviceId();
			// A null IMEI is replaced so the equals comparison below always has a string to
			// compare against.
			if(myIMEI==null)myIMEI="0000000000";
			String myphoneString = CommonUtil.getPhone(this.context);
			String imeiLog = "myimei: " + myIMEI + " serverimei:" + message;
			Log.i("zhongshanqun", "messagereceive" + imeiLog);
			boolean isSameIMEI = message.equals(myIMEI);
			boolean isSamePhone = title != null && title.equals(myphoneString);
			// Force exit needs all of: type 10, a non-empty body other than "null", a title
			// matching this device's stored phone, and a body different from this device's IMEI.
			if (!TextUtils.isEmpty(message)&&!message.equals("null") && isType10 && isSamePhone && !isSameIMEI) {
				String imeiLog2 = "myimei2: " + myIMEI + " serverimei2:"
						+ message.substring(0, 1);
				Log.i("zhongshanqun", "messagereceive " + imeiLog2);
				Intent i = new Intent(
						"teltetia.qt.activity.action.forceexit");
				context.sendBroadcast(i);
			} else if (isChangeTag) {
				// The body is a comma-separated tag list, so "a,b" registers tags a and b; the
				// extra JSON must carry a sendno string, otherwise the JSONException is printed
				// and no sync starts.
				String[] tags = message.split(",");
				JPushTagManager.registerTagArray(this.context,
						tags);
				ApiClient2 api = new ApiClient2(this.context);
				try {
					extraData = bundle.getString(JPushInterface.EXTRA_EXTRA);
					JSONObject jObject = new JSONObject(extraData);
					String sendno = jObject.getString("sendno");
					api.startMessageSync(sendno);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}				
			} else if ("2".equals(type) || isMobilePush) {
				showNotification(context, type, title, message, MainActivity.class);
			} else if (!isHrPush && (isTextMessage || isGroupMessage)) {
				extraData = bundle.getString(JPushInterface.EXTRA_EXTRA);
				new Thread(new MessageProcessTask(this, context, type,
						isTextMessage, isGroupMessage)).start();
			}
		}
	}

	/**
	 * Builds a notification whose ticker is contentTitle and body is msg, opening targetActivity
	 * with a "nofication" extra chosen by type, then rings or vibrates and posts it under a
	 * type-specific id. It relies on onReceive having loaded the settings and time fields first.
	 */
	final void showNotification(Context context, String type,
			String contentTitle, String msg, Class<?> targetActivity) {

		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		CharSequence tickerText = contentTitle;
		long when = System.currentTimeMillis();
		notification = new Notification(R.drawable.cttqiantu2, tickerText, when);
		String contentTitle2 = "老乡群";
		Intent intent = new Intent(context, targetActivity);
		Bundle bundle = new Bundle();
		if ("1".equals(type)) {
			bundle.putString("nofication", "job");
		} else if ("2".equals(type)) {
			bundle.putString("nofication", "friend");
		} else if ("3".equals(type)) {
			bundle.putString("nofication", "message");
		} else if ("4".equals(type)) {
			bundle.putString("nofication", "com");
		} else if ("5".equals(type)) {
			bundle.putString("nofication", "introduction");
		} else if ("6".equals(type)) {
			bundle.putString("nofication", "introduction");
		}
		intent.putExtras(bundle);
		// The current time serves as request code, so each notification gets its own PendingIntent
		// instead of updating an earlier one.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) when,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		notification.setLatestEventInfo(context, contentTitle2, msg,
				pendingIntent);
		notification.ledARGB = Color.GREEN;
		notification.ledOffMS = 100;
		notification.ledOnMS = 1000;
		// The LED blinks green for 1000 ms on and 100 ms off, and FLAG_AUTO_CANCEL removes the
		// notification when it is tapped.
		notification.flags = Notification.FLAG_SHOW_LIGHTS
				| Notification.FLAG_AUTO_CANCEL;

		boolean hideGroup=CommonCTQT.isHideGroupMessage(this.context);
		// The block is skipped only for type 9 while group messages are hidden; every other type
		// continues.
		if (!hideGroup || !"9".equals(type))
		{
			// The notice settings: sound unless turned off ("0"), vibration likewise, and neither
			// within the quiet hours while silence is on.
			int now = currentHour * 60 + currentMinute, begin = timeBeginHours * 60 + timeBeginMinutes;
			// Quiet hours wrap past midnight: with begin 22:00 (1320) and end 07:00 (420), 01:30
			// (90) gives (90-1320+1440)%1440 = 210, below (420-1320+1440)%1440 = 540, so it is
			// quiet. Equal begin and end give a window of 0, so no time is ever quiet.
			boolean quiet = "1".equals(noVoiceSetting)
					&& (now - begin + 1440) % 1440 < (timeGoHours * 60 + timeGoMinutes - begin + 1440) % 1440;
			// Quiet hours only silence sound and vibration; the notification itself is still
			// posted below.
			if (ringAllowed && ringBell && !quiet) {
				if (!"0".equals(mp3Setting)) {
					mediaPlayer = MediaPlayer.create(this.context, R.raw.mengmeida);
					mediaPlayer.start();
					// The listener releases this player when the clip ends, and a new player is
					// created for each ring.
					mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this));
				}
				if (!"0".equals(shakeSetting))
					CommonUtil.vibrateDevice(this.context);
				ringAllowed = false;
			}
			// Ids: type 1→1, 2→2, 3→4, 4→3, 5 to 9 keep their number. Types 1, 2 and 4 also need
			// their setting to be "1", while type 3 always posts; the cancel methods below rely on
			// ids 4 and 9.
			if ("1".equals(type) && jobsSetting.equals("1")) {
				notificationManager.notify(1, notification);
			} else if ("2".equals(type) && statusSetting.equals("1")) {
				notificationManager.notify(2, notification);
			} else if ("3".equals(type)) {
				 notificationManager.notify(4, notification);
			} else if ("4".equals(type) && favSetting.equals("1")) {
				notificationManager.notify(3, notification);
			} else if ("5".equals(type)) {
				notificationManager.notify(5, notification);
			} else if ("6".equals(type)) {
				notificationManager.notify(6, notification);
			} else if ("7".equals(type)) {
				notificationManager.notify(7, notification);
			} else if ("8".equals(type)) {
				notificationManager.notify(8, notification);
			}
			else if ("9".equals(type)&&!hideGroup) {
				notificationManager.notify(9, notification);
			}
		}					
	}

	/**
	 * Cancels the message notification (id 4); like the group cancel below, it does nothing until
	 * showNotification has set the manager.
	 */
	public static void cancelMessageNotification() {
		if (notificationManager != null)
			notificationManager.cancel(4);
	}
	
	public static void cancelGroupNotification() {
		if (notificationManager != null)
			notificationManager.cancel(9);
	}
	
	/**
	 * cancelAll clears every notification this app has posted, not only those from this class.
	 */
	public static void cancelAllNotifications() {
		if (notificationManager != null)
			notificationManager.cancelAll();
	}

}
