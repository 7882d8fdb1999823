/*
 * Finishes FellowsActivity when the attached view is clicked.
 */
package teltetia.qt.activity;

import android.view.View;

final class FellowsCloseListener
  implements View.OnClickListener
{
  final FellowsActivity activity;

  FellowsCloseListener(FellowsActivity paramFellowsActivity)
  {
    this.activity = paramFellowsActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
