package teltetia.qt.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row views of TownsmanListAdapter, kept in the row's tag.
 */
public final class TownsmanListViewHolder {
	public TextView nicknameView;
	public TextView ageView;
	public TextView hometownView;
	public TextView distanceView;
	public TextView categoryView;
	public LinearLayout genderLayout;
	public ImageView genderIcon;
	public ImageView avatarView;
	final TownsmanListAdapter adapter;

	public TownsmanListViewHolder(TownsmanListAdapter adapter) {
		this.adapter = adapter;
	}
}
