package teltetia.qt.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The helper as the profile screen holds it.
 */
public abstract class DbHelper extends DatabaseHelper {

	DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
}
