/*
 * Caches the avatar and name views of one ContactListAdapter row, stored as that row view's tag.
 */
package teltetia.qt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ContactHolder
{

    public ImageView avatarView;
    
    public TextView nameView;
    
    final ContactListAdapter owner;

    public ContactHolder(ContactListAdapter contactListAdapter)
    {
        owner = contactListAdapter;
    }
}
