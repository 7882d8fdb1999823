/*
 * Shows a list dialog of the R.array.choose_sex entries and gives the same array to
 * JobDialogItemListener, so a tapped index can be mapped back to its text.
 */
package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

import teltetia.qt.R;

final class JobDialogClickListener
  implements View.OnClickListener
{
  final Filter_NearbyFellowActivity activity;

  JobDialogClickListener(Filter_NearbyFellowActivity paramFilter_NearbyFellowActivity)
  {
    this.activity = paramFilter_NearbyFellowActivity;
  }

  public final void onClick(View paramView)
  {
    // The dialog callback receives only an index, so the array is loaded here from the same
    // resource id the dialog uses, keeping the indexes aligned.
    String[] arrayOfString = this.activity.getResources().getStringArray(R.array.choose_sex);
    new AlertDialog.Builder(this.activity.self).setItems(R.array.choose_sex, new JobDialogItemListener(this, arrayOfString)).show();
  }
}
