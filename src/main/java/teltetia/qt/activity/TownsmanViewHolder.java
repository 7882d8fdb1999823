/*
 * Holds one row's name, avatar and check mark views so TownsmanAdapter can fill a recycled row
 * without looking its views up again.
 */
package teltetia.qt.activity;

import android.widget.ImageView;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

public final class TownsmanViewHolder {
    public TextView nameView;
    public MyImageView avatarView;
    public ImageView checkView;
    final ShareWithMessageActivity activity;

    public TownsmanViewHolder(ShareWithMessageActivity shareWithMessageActivity) {
        activity = shareWithMessageActivity;
    }
}
