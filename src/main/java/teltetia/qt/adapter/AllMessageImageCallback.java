package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

/**
 * Sets a loaded avatar on the row that still carries its URL as tag; a recycled row is left alone.
 */
final class AllMessageImageCallback implements ImageCallback {

	private final AllMessageAdapter adapter;

	AllMessageImageCallback(AllMessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onImageLoaded(Drawable imageDrawable, String imageUrl, ImageView imageView) {
		ImageView tagged = (ImageView) adapter.listView.findViewWithTag(imageUrl);
		if (tagged != null && imageDrawable != null) {
			tagged.setImageDrawable(imageDrawable);
		}
	}
}
