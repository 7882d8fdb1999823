/*
 * Sets a downloaded business picture on whichever view in the adapter's ListView is tagged with
 * its URL. If no row holds that tag now, or the drawable is null, nothing changes.
 */
package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class BusinessImageCallback implements ImageCallback {

	final BusinessAdapter adapter;

	BusinessImageCallback(BusinessAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onImageLoaded(final Drawable imageDrawable,
			final String imageUrl, ImageView imageView) {
		ImageView imageViewByTag = (ImageView) this.adapter.listView
				.findViewWithTag(imageUrl);
		if (imageViewByTag != null && imageDrawable != null) {
			imageViewByTag.setImageDrawable(imageDrawable);
		}
	}
}
