package teltetia.qt.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.util.DataSource;

import teltetia.qt.R;

/** The phone around the app: its SMS store, content providers, geocoder, notice sound and push service. */
final class TestDevice {
	private TestDevice() {
	}

	/** The phone's SMS store, registered under "sms": one table whose "type" 1 is the inbox and 2 the sent box. */
	static Sms sms() {
		Sms sms = new Sms();
		sms.onCreate();
		ShadowContentResolver.registerProviderInternal("sms", sms);
		return sms;
	}

	/** The phone plays the app's notice sound (the media player knows the sound's length). */
	static void noticeSound() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + FromStart.app().getPackageName() + "/"
				+ R.raw.mengmeida), new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** The address line the phone's geocoder (AddressLookup) gives for any point. */
	static void addressIs(String line) {
		AddressLookup.line = line;
	}

	/**
	 * A push as the push service hands it to the app: a broadcast with its action, category and extras. Returns
	 * once the app has taken it and stored the talks it brought (the storing threads have ended).
	 */
	static void push(String type, String message, String title, String extra) throws InterruptedException {
		FromStart.app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.addCategory(FromStart.app().getPackageName()).putExtra(JPushInterface.EXTRA_CONTENT_TYPE, type)
				.putExtra(JPushInterface.EXTRA_MESSAGE, message).putExtra(JPushInterface.EXTRA_TITLE, title)
				.putExtra(JPushInterface.EXTRA_EXTRA, extra));
		FromStart.idle();
		awaitPushesStored();
	}

	/** Taps the posted notification of the id: the screen its pending intent starts, built. */
	static Activity tapNotification(int id) {
		NotificationManager manager = (NotificationManager) FromStart.app().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(id);
		if (notification == null)
			throw new AssertionError("no notification " + id);
		return FromStart.show(shadowOf(notification.contentIntent).getSavedIntent(), null);
	}

	/** Waits (up to 10 s) until no thread of the app is storing a received push. */
	static void awaitPushesStored() throws InterruptedException {
		// twice in a row, so that a storing thread just started but not yet running is seen too
		for (int i = 0, quiet = 0; i < 200 && quiet < 2; i++) {
			quiet = storing() ? 0 : quiet + 1;
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean storing() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (StackTraceElement frame : stack)
				if (frame.getClassName().equals("teltetia.qt.broadcast.MessageProcessTask"))
					return true;
		return false;
	}

	/** The device's reverse geocoder: every point lies at the address line set by addressIs (a format of its latitude). */
	@Implements(Geocoder.class)
	public static final class AddressLookup {
		static String line = "";

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.CHINA);
			address.setAddressLine(0, String.format(Locale.ROOT, line, latitude));
			return Collections.singletonList(address);
		}
	}

	/** The phone's SMS sender (every test's, through robolectric.properties), which divides a long text into parts of 70 characters, as a SIM does for Chinese text. */
	@Implements(SmsManager.class)
	public static final class LongSms extends ShadowSmsManager {
		@Implementation
		protected ArrayList<String> divideMessage(String text) {
			ArrayList<String> parts = new ArrayList<String>();
			for (int i = 0; i < text.length(); i += 70)
				parts.add(text.substring(i, Math.min(text.length(), i + 70)));
			return parts;
		}
	}

	/** A content provider of the phone that only answers queries. */
	abstract static class Provider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}
	}

	/** The SMS store; a message added to it is announced to the app's observers. */
	static final class Sms extends Provider {
		private SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			db = SQLiteDatabase.create(null);
			db.execSQL("create table sms (_id integer primary key, type text, date integer, body text)");
			return true;
		}

		/** A message arrives in the inbox. */
		void receive(String body) {
			add(Uri.parse("content://sms/inbox"), "1", body);
		}

		/** A message of the type (1 inbox, 2 sent) is stored. */
		void add(String type, String body) {
			add(Uri.parse("content://sms"), type, body);
		}

		private void add(Uri uri, String type, String body) {
			ContentValues values = new ContentValues();
			values.put("type", type);
			values.put("date", System.currentTimeMillis());
			values.put("body", body);
			insert(uri, values);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return db.query("sms", projection, selection, args, null, null, order);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			long id = db.insert("sms", null, values);
			FromStart.app().getContentResolver().notifyChange(uri, null);
			return Uri.withAppendedPath(uri, String.valueOf(id));
		}
	}
}
