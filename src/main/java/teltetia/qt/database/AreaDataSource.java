package teltetia.qt.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Hands out the one helper of the app database. The helper classes are layers of the same
 * QiantuDbHelper (AreaDataSource, AreaDbHelper, ChatDbHelper, DatabaseHelper, DbHelper), so each
 * screen gets it under the type it declares, and every caller shares one open database.
 */
public abstract class AreaDataSource extends SQLiteOpenHelper {
	private static QiantuDbHelper helper;
	private static Context owner;

	AreaDataSource(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * One helper per application: a new application gets a new helper on its own context.
	 */
	public static synchronized QiantuDbHelper getHelper(Context context) {
		Context app = context.getApplicationContext();
		if (owner != app) {
			helper = new QiantuDbHelper(app);
			owner = app;
		}
		return helper;
	}

	public static QiantuDbHelper getInstance(Context context) {
		return getHelper(context);
	}

	public static QiantuDbHelper getDbHelper(Context context) {
		return getHelper(context);
	}

	public static QiantuDbHelper getDatabaseHelper(Context context) {
		return getHelper(context);
	}
}
