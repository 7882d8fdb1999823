/*
 * Handles a tap on the area list. It copies the tapped row's entries from FliterAreaActivity's
 * arrays into FilterActivity's static fields and saves them to the "user_search" preferences. It
 * then sets FliterAreaActivity.changed and closes the screen. Position indexes the arrays filled
 * by the load tasks, where row 0 is the fixed entry.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

final class AreaItemClick implements AdapterView.OnItemClickListener {
    final FliterAreaActivity activity;

    AreaItemClick(FliterAreaActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        FliterAreaActivity.changed = true;
        FilterActivity.workAreaId = activity.areaNames[position];
        FilterActivity.workAreaName = activity.areaIds[position];
        SharedPreferences prefs = activity.context.getSharedPreferences("user_search", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("workAreaFil", activity.areaNames[position]);
        editor.putString("workAreaFilName", activity.areaIds[position]);
        // commit writes synchronously, so both values are stored before the screen closes.
        editor.commit();
        activity.finish();
    }
}
