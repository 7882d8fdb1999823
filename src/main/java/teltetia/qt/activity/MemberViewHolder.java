package teltetia.qt.activity;

import android.widget.ImageView;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

/**
 * Holds a row's child views in the convertView tag, so recycled rows skip findViewById.
 */
public final class MemberViewHolder {
	final ChooseFellows2Add2GroupActivity_AddMember owner;

	public MyImageView avatarView;
	public TextView nameView;
	public ImageView checkView;

	public MemberViewHolder(ChooseFellows2Add2GroupActivity_AddMember owner) {
		this.owner = owner;
	}
}
