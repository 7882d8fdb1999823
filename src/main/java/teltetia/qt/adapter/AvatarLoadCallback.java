/*
 * Puts an avatar drawable loaded for a TalkAdapter row onto the ImageView it was requested for; a
 * null drawable leaves the view's image unchanged.
 */
package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class AvatarLoadCallback implements ImageCallback {

	final TalkAdapter adapter;

	AvatarLoadCallback(TalkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onImageLoaded(Drawable imageDrawable, String imageUrl,
			ImageView imageView) {
		if (imageDrawable != null) {
			imageView.setImageDrawable(imageDrawable);
		}
	}
}
