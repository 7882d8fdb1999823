package teltetia.qt.adapter;

import android.widget.Button;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

/**
 * Caches the views of one BusinessAdapter2 row and keeps the adapter that owns it.
 */
final class ItemHolder
{

    public MyImageView imageIcon;
    public Button buttonYes;
    public TextView textCaption;
    public TextView textAre;

    final BusinessAdapter2 owner;

    private ItemHolder(BusinessAdapter2 BusinessAdapter)
    {
        owner = BusinessAdapter;
    }

    /**
     * The byte argument only separates this package-visible constructor from the private one.
     */
    ItemHolder(BusinessAdapter2 BusinessAdapter, byte unused)
    {
        this(BusinessAdapter);
    }
}
