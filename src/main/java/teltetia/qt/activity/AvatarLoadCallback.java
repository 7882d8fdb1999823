/*
 * Receives the result of an asynchronous image load and shows it in the friend info screen's
 * avatar view, ignoring the result when either the view or the drawable is null.
 */
package teltetia.qt.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class AvatarLoadCallback implements ImageCallback {
    final FriendInfoActivity activity;
    
    AvatarLoadCallback(FriendInfoActivity activity){
    	this.activity = activity;
    }
    
    @Override
    public final void onImageLoaded(Drawable drawable, String imageUrl, ImageView imageView) {
        if (activity.avatarView != null && drawable != null) {
        	activity.avatarView.setImageDrawable(drawable);
        }
    }
}
