package teltetia.qt.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class PhoneBookFellowsImageCallback implements ImageCallback {
	final PhoneBookFellowsAdapter adapter;

    PhoneBookFellowsImageCallback(PhoneBookFellowsAdapter adapter) {
    	this.adapter=adapter;
    }

	/**
	 * Looks the target up in the list by its URL tag instead of using imageView, so a row recycled
	 * to another path is left alone.
	 */
	public final void onImageLoaded(Drawable drawable, String imageUrl, ImageView imageView) {
		ImageView imageViewByTag = (ImageView) adapter.activity.listView.findViewWithTag(imageUrl);
		if (imageViewByTag != null && drawable != null) {
			imageViewByTag.setBackgroundDrawable(drawable);
		}
	}
}
