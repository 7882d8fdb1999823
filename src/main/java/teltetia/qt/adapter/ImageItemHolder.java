/*
 * Holds the avatar and four text views of one message row, together with the AllMessageAdapter
 * passed in when it is built.
 */
package teltetia.qt.adapter;

import android.widget.TextView;

import teltetia.qt.view.MyImageView;

public final class ImageItemHolder {
	public MyImageView avatarView;
	public TextView titleView;
	public TextView subtitleView;
	public TextView detailView;
	public TextView extraView;
	final AllMessageAdapter adapter;

	public ImageItemHolder(AllMessageAdapter total)
	{
	  adapter = total;
	}
}
