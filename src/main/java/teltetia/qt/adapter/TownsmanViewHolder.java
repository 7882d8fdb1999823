/*
 * Caches one Townsman row's views for reuse by TownsmanAdapter. rowLayout opens the profile and
 * callRowLayout starts the call flow, while firstLetterView is filled but kept hidden.
 */
package teltetia.qt.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

public final class TownsmanViewHolder {
	public TextView nicknameView;
	public TextView userTagView;
    public MyImageView avatarView;
	public LinearLayout rowLayout;
	public LinearLayout callRowLayout;
	public TextView firstLetterView;
	final TownsmanAdapter adapter;

	
	public TownsmanViewHolder(TownsmanAdapter adapter){
		this.adapter = adapter;
	}
}
