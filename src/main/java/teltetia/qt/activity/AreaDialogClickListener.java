/*
 * Builds a pick list from the activity's loaded areas and shows it in a dialog when the view is
 * clicked. The name and id arrays it fills are parallel by index and are read back by
 * AreaDialogItemListener.
 */
package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

import teltetia.qt.bean.AreaBean;

final class AreaDialogClickListener
  implements View.OnClickListener
{
  final FilterActivity activity;

  AreaDialogClickListener(FilterActivity paramFilterActivity)
  {
    this.activity = paramFilterActivity;
  }

  public final void onClick(View paramView)
  {
    // With an empty areas list no dialog appears and both arrays keep their previous contents.
    if (this.activity.areas.size() > 0)
    {
      this.activity.yearOptions = new String[this.activity.areas.size()];
      this.activity.areaOptions = new String[this.activity.areas.size()];
      for (int i = 0; i < this.activity.areas.size(); i++)
      {
        // Names go into yearOptions and ids into areaOptions at the same index, so dialog row 2
        // stands for areas.get(2).
        this.activity.yearOptions[i] = ((AreaBean)this.activity.areas.get(i)).getAreaName();
        this.activity.areaOptions[i] = ((AreaBean)this.activity.areas.get(i)).getAreaId();
      }
      new AlertDialog.Builder(this.activity).setItems(this.activity.yearOptions, new AreaDialogItemListener(this)).show();
    }
  }
}
