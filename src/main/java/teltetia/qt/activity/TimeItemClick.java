/*
 * Stores the tapped time option in FilterActivity's static fields and in the "user_search" prefs:
 * the row position as its id and timeOptions[position] as its name. It then sets
 * FliterTimeActivity.changed and closes.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

final class TimeItemClick implements AdapterView.OnItemClickListener {
    final FliterTimeActivity activity;

    TimeItemClick(FliterTimeActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        FliterTimeActivity.changed = true;
        // The id is the row index as text; for example, the third row gives "2".
        FilterActivity.timeId = position + "";
        FilterActivity.timeName = activity.timeOptions[position];
        SharedPreferences prefs = activity.context.getSharedPreferences("user_search", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("timeFil", position + "");
        editor.putString("timeFilName", activity.timeOptions[position]);
        // commit is synchronous, so the values are saved before the screen closes.
        editor.commit();
        activity.finish();
    }
}
