/*
 * Caches the single text view of one TextListAdapter row, kept as the row's tag.
 */
package teltetia.qt.adapter;

import android.widget.TextView;

public final class TextHolder
{

    public TextView textView;
    
    final TextListAdapter owner;

    public TextHolder(TextListAdapter textListAdapter)
    {
        owner = textListAdapter;
    }
}
