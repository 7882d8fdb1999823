/*
 * Makes the sender picture visible with the downloaded drawable as its background; a null drawable
 * leaves it hidden, as getView left it.
 */
package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class SenderImageCallback implements ImageCallback {

	final TalkAdapter adapter;

	SenderImageCallback(TalkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onImageLoaded(Drawable imageDrawable, String imageUrl,
			ImageView imageView) {
		if (imageDrawable != null) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setBackgroundDrawable(imageDrawable);
		}
	}
}
