/*
 * Caches the three child views of one menu row so a recycled row skips the findViewById lookups.
 */
package teltetia.qt.adapter;

import android.widget.TextView;

import teltetia.qt.view.MyImageView;

/**
 * 图标文字说明viewholder
 */
final class IconTextViewHolder {
	public MyImageView image;
	public TextView titleView;
	public TextView subtitleView;
	final IconTextAdapter adapter;

	IconTextViewHolder(IconTextAdapter total)
	{
	  adapter = total;
	}
}
