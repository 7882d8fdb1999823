/*
 * Sets a loaded image as the content, not the background, of the view in AllMessageAdapter's list
 * that is tagged with the image URL. A missing view or a null drawable changes nothing.
 */
package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class PlainImageCallback implements ImageCallback {

	private final AllMessageAdapter adapter;

	PlainImageCallback(AllMessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onImageLoaded(Drawable imageDrawable, String imageUrl, ImageView imageView) {
		imageView = (ImageView) adapter.listView.findViewWithTag(imageUrl);
		if (imageView != null && imageDrawable != null) {
			imageView.setImageDrawable(imageDrawable);
		}
	}

}
