/*
 * Caches the avatar, name, info and action-button views of one friend row so FriendListAdapter can
 * rebind a reused row without new lookups.
 */
package teltetia.qt.adapter;

import android.widget.Button;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

public final class FriendViewHolder {
    public MyImageView avatar;
    public TextView nameText;
    public TextView infoText;
    public Button actionButton;
	final FriendListAdapter outer;
	
	public FriendViewHolder(FriendListAdapter outer) {
		this.outer = outer;
	}
	
}
