/*
 * Saves the filter choices held on FirstPage_Filter_NearbyFellowActivity to its prefs and closes
 * it, with a result code telling the caller which set was written. The activity's from value picks
 * the keys. "fromnear" writes sex, job, age and ageSaveString with result 2; "fromfellow" writes
 * the same values under f-prefixed keys with result 3. Any other value saves nothing and sets no
 * result, yet still finishes.
 */
package teltetia.qt.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

final class FirstPageSaveFilterClick implements View.OnClickListener {
     final FirstPage_Filter_NearbyFellowActivity activity;

     FirstPageSaveFilterClick(FirstPage_Filter_NearbyFellowActivity activity) {
         this.activity = activity;
   }

   public final void onClick(View view) {
      SharedPreferences.Editor editor = activity.prefs.edit();
      // from must be non-null, since equals is called on it.
      if(activity.from.equals("fromnear")) {
         editor.putString("sex", activity.sexValue);
         editor.putString("job", activity.jobValue);
         // A null ageRange leaves any stored range untouched, while the age text is still written
         // below.
         if(activity.ageRange != null) {
            editor.putString("ageSaveString", activity.ageRange);
         }
         Log.i("zhongshanqun", "nearfellow: filter  ageSaveString" + activity.ageRange);
         Log.i("zhongshanqun", "nearfellow: filter  age" + activity.ageValue);
         editor.putString("age", activity.ageValue);
         editor.commit();
         // Result 2 marks the plain keys; 3 below marks the f-prefixed ones.
         activity.setResult(2);
      } else if(activity.from.equals("fromfellow")) {
         editor.putString("fsex", activity.sexValue);
         editor.putString("fjob", activity.jobValue);
         if(activity.ageRange != null) {
            editor.putString("fageSaveString", activity.ageRange);
         }
         Log.i("zhongshanqun", "fnearfellow: filter  ageSaveString" + activity.ageRange);
         Log.i("zhongshanqun", "fnearfellow: filter  age" + activity.ageValue);
         editor.putString("fage", activity.ageValue);
         editor.commit();
         activity.setResult(3);
      }

       activity.finish();
   }
}
