/*
 * Caches the avatar and name views of one MemberListAdapter row, kept as that row view's tag.
 */
package teltetia.qt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class MemberHolder
{

    public ImageView avatarView;
    public TextView nameView;
    
    final MemberListAdapter owner;

    public MemberHolder(MemberListAdapter memberListAdapter)
    {
        owner = memberListAdapter;
    }
}
