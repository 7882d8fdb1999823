/*
 * Caches the question text, reply text and reply layout of one row so recycled rows skip the view
 * lookups.
 */
package teltetia.qt.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class AskViewHolder
{
    //主信息
    public TextView questionText;

    //子信息
    public TextView replyText;

    public LinearLayout replyLayout;

    final AskAdapter adapter;

    public AskViewHolder(AskAdapter qunmessageadapter)
    {
        adapter = qunmessageadapter;
    }
}
