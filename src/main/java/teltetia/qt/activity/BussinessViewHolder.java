/*
 * Holds the label and check box of one package row, so BussinessAdapter can reuse them when a row
 * view is recycled.
 */
package teltetia.qt.activity;

import android.widget.CheckBox;
import android.widget.TextView;

public final class BussinessViewHolder
{
    TextView label;
    CheckBox checkBox;
    final ChooseBussinessActivity activity;

    public BussinessViewHolder(ChooseBussinessActivity chooseBussinessActivity)
    {
        super();
        activity = chooseBussinessActivity;
    }
}
