package teltetia.qt.activity;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

import java.util.HashMap;

import teltetia.qt.commond.CommonCTQT;

/**
 * Reads the numbers of the phone book off the main thread and has the server list those matching
 * the screen's keyword.
 */
final class ContactQueryHandler extends AsyncQueryHandler {
	final ChooseFriendsToShareActivity_Search activity;

	ContactQueryHandler(ChooseFriendsToShareActivity_Search activity, ContentResolver resolver) {
		super(resolver);
		this.activity = activity;
	}

	void startQuery() {
		startQuery(0, null, ContactsQueryHandler.PHONES, ContactsQueryHandler.COLUMNS, null, null, null);
	}

	@Override
	protected final void onQueryComplete(int token, Object cookie, Cursor cursor) {
		activity.param = CommonCTQT.putAddressBookParams(new HashMap<String, String>(),
				ContactsQueryHandler.phones(cursor), activity.mType);
		new PhoneBookMatchTask(activity.mContext, activity.param, activity.mPhoneBookBeans, activity.adapter,
				activity.loadingDialog).execute(activity.keyword, activity.isWaiCai);
	}
}
