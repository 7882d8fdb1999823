/*
 * Caches the title, date and icon views of one message row so MessageListAdapter can rebind a
 * reused row.
 */
package teltetia.qt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class MessageViewHolder {
    public TextView titleText;
    public TextView dateText;
    public ImageView iconView;
	final MessageListAdapter outer;
	
	public MessageViewHolder(MessageListAdapter outer) {
		this.outer = outer;
	}
	
}
