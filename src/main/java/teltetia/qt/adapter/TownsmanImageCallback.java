/*
 * Applies a loaded avatar as the background of the view in TownsmanAdapter's list that is tagged
 * with the image URL, ignoring the view passed in. A missing view or a null drawable leaves
 * everything unchanged.
 */
package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class TownsmanImageCallback implements ImageCallback {

	private final TownsmanAdapter adapter;
	
	TownsmanImageCallback(TownsmanAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onImageLoaded(Drawable imageDrawable, String imageUrl, ImageView imageView) {
		imageView = (ImageView) adapter.listView.findViewWithTag(imageUrl);
		if (imageView != null && imageDrawable != null) {
			imageView.setBackgroundDrawable(imageDrawable);
		}
	}

}
