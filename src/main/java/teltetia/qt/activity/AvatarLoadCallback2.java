package teltetia.qt.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

/**
 * Puts the loaded avatar on the old profile screen, as its background like the placeholder.
 */
final class AvatarLoadCallback2 implements ImageCallback {
	final FriendInfoOldActivity activity;

	AvatarLoadCallback2(FriendInfoOldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onImageLoaded(Drawable drawable, String imageUrl, ImageView imageView) {
		if (activity.avatarView != null && drawable != null)
			activity.avatarView.setBackgroundDrawable(drawable);
	}
}
