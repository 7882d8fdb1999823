package teltetia.qt.activity;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.HashMap;

import teltetia.qt.commond.CommonCTQT;

/**
 * Reads the numbers of the phone book off the main thread and has the server match them.
 */
final class ContactsQueryHandler extends AsyncQueryHandler {
	static final Uri PHONES = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
	static final String[] COLUMNS = { ContactsContract.CommonDataKinds.Phone.NUMBER };

	final ChooseFriendsToShareActivity activity;

	ContactsQueryHandler(ChooseFriendsToShareActivity activity, ContentResolver resolver) {
		super(resolver);
		this.activity = activity;
	}

	void startQuery() {
		startQuery(0, null, PHONES, COLUMNS, null, null, null);
	}

	@Override
	protected final void onQueryComplete(int token, Object cookie, Cursor cursor) {
		activity.param = CommonCTQT.putAddressBookParams(new HashMap<String, String>(), phones(cursor),
				activity.mType);
		new PhoneBookMatchTask(activity.mContext, activity.param, activity.mPhoneBookBeans,
				activity.phoneBookAdapter, activity.loadingDialog).execute(activity.mSearchText, activity.isWaiCai);
	}

	/** The numbers of the cursor, without spaces or dashes, joined by ",". */
	static String phones(Cursor cursor) {
		StringBuilder phones = new StringBuilder();
		if (cursor == null)
			return "";
		try {
			while (cursor.moveToNext()) {
				String number = cursor.getString(0);
				if (number == null)
					continue;
				number = number.replace(" ", "").replace("-", "");
				if (phones.length() > 0)
					phones.append(',');
				phones.append(number);
			}
		} finally {
			cursor.close();
		}
		return phones.toString();
	}
}
