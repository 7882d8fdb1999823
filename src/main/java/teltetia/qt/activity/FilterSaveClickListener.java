/*
 * Saves the sex, job and age choices of Filter_NearbyFellowActivity to its SharedPreferences and
 * opens the matching list screen. The from value selects the key set: "fromnear" writes sex, job,
 * ageSaveString and age, then starts NearByFellowsActivity. "fromfellow" writes the same values
 * under f-prefixed keys, then starts FellowsActivity. Any other value commits nothing, and in
 * every case the filter screen finishes.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

final class FilterSaveClickListener
  implements View.OnClickListener
{
  final Filter_NearbyFellowActivity activity;

  FilterSaveClickListener(Filter_NearbyFellowActivity paramFilter_NearbyFellowActivity)
  {
    this.activity = paramFilter_NearbyFellowActivity;
  }

  public final void onClick(View paramView)
  {
    SharedPreferences.Editor localEditor = this.activity.prefs.edit();
    // equals is called on from, so from must already be set when the button is clicked.
    if (this.activity.from.equals("fromnear"))
    {
      localEditor.putString("sex", this.activity.sexValue);
      localEditor.putString("job", this.activity.jobValue);
      // A null ageRange keeps the previously stored ageSaveString, while age itself is written
      // every time.
      if (this.activity.ageRange != null)
        localEditor.putString("ageSaveString", this.activity.ageRange);
      Log.i("zhongshanqun", "nearfellow: filter  ageSaveString" + this.activity.ageRange);
      Log.i("zhongshanqun", "nearfellow: filter  age" + this.activity.ageValue);
      localEditor.putString("age", this.activity.ageValue);
      // commit writes the values synchronously, before the next screen is started.
      localEditor.commit();
      this.activity.startActivity(new Intent(this.activity.self, NearByFellowsActivity.class));
    }
    else if (this.activity.from.equals("fromfellow"))
    {
      localEditor.putString("fsex", this.activity.sexValue);
      localEditor.putString("fjob", this.activity.jobValue);
      if (this.activity.ageRange != null)
        localEditor.putString("fageSaveString", this.activity.ageRange);
      Log.i("zhongshanqun", "fnearfellow: filter  ageSaveString" + this.activity.ageRange);
      Log.i("zhongshanqun", "fnearfellow: filter  age" + this.activity.ageValue);
      localEditor.putString("fage", this.activity.ageValue);
      localEditor.commit();
      this.activity.startActivity(new Intent(this.activity.self, FellowsActivity.class));
    }
    this.activity.finish();
  }
}
