/*
 * Switches MyQTActivity's ViewPager to the page index fixed at construction, so one instance
 * serves one page; for example, index 2 shows the third page.
 */
package teltetia.qt.activity;

import android.view.View;

public final class QtTabClickListener implements View.OnClickListener
{
      public QtTabClickListener(MyQTActivity paramMyQTActivity,int paramInt)
      {
        this.tabIndex = 0;
        activity=paramMyQTActivity;
        this.tabIndex = paramInt;
      }

      public final void onClick(View paramView)
      {
        activity.viewPager.setCurrentItem(this.tabIndex);
      }
      private int tabIndex;
      MyQTActivity activity;
}
