/*
 * Single-method callback that receives the view that was selected.
 */
package teltetia.qt.view;

import android.view.View;

public abstract interface OnViewSelectedListener
{
  public abstract void onViewSelected(View view);
}
