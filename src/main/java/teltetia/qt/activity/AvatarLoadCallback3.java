/*
 * Receives an image loaded in the background and, when both the drawable and MyFutureActivity's
 * avatar view exist, sets the drawable as that view's background; the URL and ImageView arguments
 * are not used.
 */
package teltetia.qt.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class AvatarLoadCallback3 implements ImageCallback {

	AvatarLoadCallback3(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	@Override
	public final void onImageLoaded(Drawable imageDrawable, String imageUrl,
			ImageView imageView) {
		if (activity.avatarView != null && imageDrawable != null) {
			activity.avatarView.setBackgroundDrawable(imageDrawable);
		}
	}
	final MyFutureActivity activity;
}
