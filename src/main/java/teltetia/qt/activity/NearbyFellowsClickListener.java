/*
 * Leaves Filter_NearbyFellowActivity for NearByFellowsActivity without saving any filter values,
 * starting the new screen before finishing this one.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class NearbyFellowsClickListener
  implements View.OnClickListener
{
  final Filter_NearbyFellowActivity activity;

  NearbyFellowsClickListener(Filter_NearbyFellowActivity paramFilter_NearbyFellowActivity)
  {
    this.activity = paramFilter_NearbyFellowActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.startActivity(new Intent(this.activity.self, NearByFellowsActivity.class));
    this.activity.finish();
  }
}
