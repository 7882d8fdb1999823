package teltetia.qt.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

/**
 * Caches the child views of one townsman row, found once at inflate time and reused through the
 * view tag.
 */
public final class TownsmanViewHolder3
{

	final PhoneBookAdapter2 owner;

	public TownsmanViewHolder3(PhoneBookAdapter2 phonebookadapter2) {
		super();
		owner = phonebookadapter2;
	}

	public TextView nameView;
	public TextView tagView;
	public MyImageView avatarView;
	public LinearLayout callLayout;
	public LinearLayout rowLayout;
	public TextView initialView;

}
