/*
 * Finishes the sender-side load of the normalized chat picture, used when the base picture is
 * empty: a delivered drawable makes the view visible as its background, and null changes nothing.
 */
package teltetia.qt.adapter;

import android.view.View;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class SenderPicFallbackCallback implements ImageCallback {
	final TalkAdapter2 owner;

	SenderPicFallbackCallback(TalkAdapter2 adapter) {
		owner = adapter;
	}

	@Override
	public final void onImageLoaded(Drawable paramDrawable,
			String paramString, ImageView paramImageView) {
		if (paramDrawable != null) {
			paramImageView.setVisibility(View.VISIBLE);
			paramImageView.setBackgroundDrawable(paramDrawable);
		}
	}

}
