package teltetia.qt.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Region queries of the area pickers. Rows are {id, parent id, name}: citys holds the provinces,
 * areas the cities under a province, towns the counties under a city.
 */
public abstract class AreaDbHelper extends AreaDataSource {

	AreaDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public abstract List<String[]> getCitys();

	public abstract List<String[]> getAreas(String city_id);

	public abstract List<String[]> getTowns(String area_id);
}
