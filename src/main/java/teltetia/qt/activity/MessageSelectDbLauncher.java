package teltetia.qt.activity;

import android.database.sqlite.SQLiteDatabase;

import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.QiantuDbHelper;

/**
 * Reads the home rows from the local database into the list of MessageActivity.
 */
final class MessageSelectDbLauncher {
	final MessageActivity activity;

	MessageSelectDbLauncher(MessageActivity activity) {
		this.activity = activity;
	}

	final void loadMessages() {
		QiantuDbHelper helper = AreaDataSource.getHelper(activity.context);
		SQLiteDatabase db = helper.getReadableDatabase();
		activity.groups.clear();
		activity.groups.addAll(helper.loadMainMessages(db));
		activity.groupAdapter.notifyDataSetChanged();
	}
}
