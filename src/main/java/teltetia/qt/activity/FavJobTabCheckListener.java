/*
 * Switches FavJobTabActivity's tab host to follow a radio group. The jobs button selects tab 0 and
 * the phones button selects tab 1, while any other checked id leaves the current tab unchanged.
 */
package teltetia.qt.activity;

import android.widget.RadioGroup;

import teltetia.qt.R;

final class FavJobTabCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
  final FavJobTabActivity activity;

  FavJobTabCheckListener(FavJobTabActivity paramFavJobTabActivity)
  {
    this.activity = paramFavJobTabActivity;
  }

  public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    // When the group is cleared, the checked id is -1, which matches neither button, so no tab
    // switch happens.
    if (paramRadioGroup.getCheckedRadioButtonId() == R.id.rb_fav_jobs)
      this.activity.tabHost.setCurrentTab(0);
    else if (paramRadioGroup.getCheckedRadioButtonId() == R.id.rb_fav_phones)
      this.activity.tabHost.setCurrentTab(1);
  }
}
