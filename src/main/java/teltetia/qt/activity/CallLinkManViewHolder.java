/*
 * Holds one contact row's name view and checkbox; it is kept in the row's tag so a reused row
 * needs no new view lookups.
 */
package teltetia.qt.activity;

import android.widget.CheckBox;
import android.widget.TextView;

public final class CallLinkManViewHolder
{
    final CallLinkManActivity activity;
    CheckBox checkBox;
    TextView nameView;

    public CallLinkManViewHolder(CallLinkManActivity calllinkmanactivity)
    {
        activity = calllinkmanactivity;
    }
}
