/*
 * Opens Filter_NearbyFellowActivity with from set to "fromfellow", which makes that screen's save
 * handler write the f-prefixed preferences and start FellowsActivity. It is started for a result
 * with request code 2.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class FellowsFilterClickListener
  implements View.OnClickListener
{
  final FellowsActivity activity;

  FellowsFilterClickListener(FellowsActivity paramFellowsActivity)
  {
    this.activity = paramFellowsActivity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.context, Filter_NearbyFellowActivity.class);
    localIntent.putExtra("from", "fromfellow");
    this.activity.startActivityForResult(localIntent, 2);
  }
}
