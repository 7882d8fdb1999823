/*
 * Caches the gender icon, avatar, distance and nickname views of one grid cell so recycled cells
 * skip repeated lookups.
 */
package teltetia.qt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import teltetia.qt.view.MyImageViewTwo;

public final class TownsmanGridViewHolder {
	public ImageView genderIcon;
	public MyImageViewTwo avatarView;
    public TextView distanceView;
    TextView nicknameView;
	final TownsmanGridAdapter adapter;
	
	public TownsmanGridViewHolder(TownsmanGridAdapter total)
	{
	  adapter = total;
	}
}
