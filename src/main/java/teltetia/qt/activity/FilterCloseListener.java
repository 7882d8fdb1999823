/*
 * Finishes FilterActivity without touching filterChanged, so closing leaves that flag as it was.
 */
package teltetia.qt.activity;

import android.view.View;

final class FilterCloseListener
  implements View.OnClickListener
{
  final FilterActivity activity;

  FilterCloseListener(FilterActivity paramFilterActivity)
  {
    this.activity = paramFilterActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
