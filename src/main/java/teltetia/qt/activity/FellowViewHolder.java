package teltetia.qt.activity;

import android.widget.ImageView;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

/**
 * Row views of the group-building picker, kept in the row's tag.
 */
public final class FellowViewHolder {
	final ChooseFellows2Add2GroupActivity_BuildGroup owner;

	public MyImageView avatarView;
	public TextView nameView;
	public ImageView checkView;

	public FellowViewHolder(ChooseFellows2Add2GroupActivity_BuildGroup owner) {
		this.owner = owner;
	}
}
