/*
 * Holds the thumbnail, action button, title and subtitle views of one BusinessAdapter2 row, plus
 * the adapter that made it.
 */
package teltetia.qt.adapter;

import android.widget.Button;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

final class ItemHolder
{

    public MyImageView thumbnailView;
    public Button actionButton;
    public TextView titleView;
    public TextView subtitleView;

    final BusinessAdapter2 owner;

    ItemHolder(BusinessAdapter2 BusinessAdapter)
    {
        owner = BusinessAdapter;
    }

    /**
     * The byte argument is unused.
     */
    ItemHolder(BusinessAdapter2 BusinessAdapter, byte unused)
    {
        this(BusinessAdapter);
    }
}
