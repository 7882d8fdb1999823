/*
 * Stores the tapped work-age option in FilterActivity's static fields and in the "user_search"
 * prefs: the row position as yearId and workAgeOptions[position] as yearName. It then sets
 * FliterWorkAgeActivity.changed and closes.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

final class WorkAgeItemClick implements AdapterView.OnItemClickListener {
    final FliterWorkAgeActivity activity;

    WorkAgeItemClick(FliterWorkAgeActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        FliterWorkAgeActivity.changed = true;
        // The id is just the row index as text; the first row gives "0".
        FilterActivity.yearId = position + "";
        FilterActivity.yearName = activity.workAgeOptions[position];
        SharedPreferences prefs = activity.context.getSharedPreferences("user_search", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("yearFil", position + "");
        editor.putString("yearFilName", activity.workAgeOptions[position]);
        // commit writes synchronously, so the choice is saved before finish.
        editor.commit();
        activity.finish();
    }
}
