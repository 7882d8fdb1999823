/*
 * Receives an avatar from ImageLoader and sets it as the background of the view in the adapter's
 * list that carries the image URL as its tag.
 */
package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class ImageLoadCallback implements ImageCallback {
	
	final FriendListAdapter adapter;
	
	ImageLoadCallback(FriendListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onImageLoaded(Drawable imageDrawable, String imageUrl, ImageView imageView) {

		// Looking up by tag means a recycled row now showing another URL is not updated; if no
		// view carries the tag, or the drawable is null, nothing changes.
		ImageView imageViewByTag = (ImageView) adapter.listView
				.findViewWithTag(imageUrl);
		if (imageViewByTag != null && imageDrawable!= null) {
			imageViewByTag
					.setBackgroundDrawable(imageDrawable);
		}
		
	}
}
