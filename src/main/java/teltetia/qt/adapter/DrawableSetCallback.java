/*
 * Image-load callback for the chat avatar requested in TalkAdapter2.getView: a delivered drawable
 * becomes the ImageView's image content, and a null drawable leaves the view unchanged.
 */
package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class DrawableSetCallback implements ImageCallback {
	final TalkAdapter2 owner;

	DrawableSetCallback(TalkAdapter2 adapter) {
		owner = adapter;
	}

	@Override
	public final void onImageLoaded(Drawable paramDrawable,
			String paramString, ImageView paramImageView) {
		if (paramDrawable != null)
			paramImageView.setImageDrawable(paramDrawable);
	}

}
