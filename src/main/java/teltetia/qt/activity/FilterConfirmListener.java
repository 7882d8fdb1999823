/*
 * Sets the static FilterActivity.filterChanged flag and then finishes the activity, so code that
 * reads the flag afterwards sees the confirmation.
 */
package teltetia.qt.activity;

import android.view.View;

final class FilterConfirmListener
  implements View.OnClickListener
{
  final FilterActivity activity;

  FilterConfirmListener(FilterActivity paramFilterActivity)
  {
    this.activity = paramFilterActivity;
  }

  public final void onClick(View paramView)
  {
    FilterActivity.filterChanged = true;
    this.activity.finish();
  }
}
