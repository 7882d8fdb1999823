package teltetia.qt.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Home-list summaries (groupallmessage) as the job share writes them.
 */
public abstract class DatabaseHelper extends ChatDbHelper {

	DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public abstract int getUnreadCountByAllId(SQLiteDatabase db, String allId);

	public abstract void insertGroupAllMessage(SQLiteDatabase db, String allId, String allName, String allPic, String allInfo, String timestamp,
			String type, int count, String othersend);
}
