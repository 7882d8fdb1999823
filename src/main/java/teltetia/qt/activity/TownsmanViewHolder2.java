/*
 * Holds the views of one item_townsman row (name, tag, avatar, hidden first letter, and the
 * content and call areas) and is stored as the row's tag, so buildTownsmanRow can rebind the row.
 */
package teltetia.qt.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

public final class TownsmanViewHolder2 {
    final PhoneBookFellowsAdapter adapter;
    public TextView nameText;
    public TextView tagText;
    public LinearLayout contentLayout;
    public LinearLayout clickLayout;
    public MyImageView avatarView;
    public TextView firstWordText;

    public TownsmanViewHolder2(PhoneBookFellowsAdapter adapter) {
    	this.adapter=adapter;
    }
}
