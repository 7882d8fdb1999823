package teltetia.qt.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row views of the unshield list, kept in the row's tag.
 */
public final class TownsmanViewHolder4 {
	public TextView nicknameText;
	public TextView ageText;
	public TextView hometownText;
	public TextView distanceText;
	public TextView categoryText;
	public LinearLayout sexLayout;
	public ImageView sexIcon;
	public ImageView avatarImage;
	public CheckBox checkBox;
	final RemoveShieldActivity activity;

	public TownsmanViewHolder4(RemoveShieldActivity activity) {
		this.activity = activity;
	}
}
