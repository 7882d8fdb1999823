/*
 * Opens ChooseSalaryActivity with the boolean extra "activity" set to true, without requesting a
 * result.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class FilterSalaryClickListener
  implements View.OnClickListener
{
  final FilterActivity activity;

  FilterSalaryClickListener(FilterActivity paramFilterActivity)
  {
    this.activity = paramFilterActivity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.context, ChooseSalaryActivity.class);
    localIntent.putExtra("activity", true);
    this.activity.startActivity(localIntent);
  }
}
