/*
 * Image-loader callback that finds the row image in the adapter's list view by its URL tag and
 * sets the loaded drawable as that view's background.
 */
package teltetia.qt.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class TownsmanImageCallback implements ImageCallback {

	private final MemberAdapter adapter;

	
	TownsmanImageCallback(MemberAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onImageLoaded(Drawable imageDrawable, final String imageUrl,
			ImageView imageViewByTag) {
		// The view is looked up by tag instead of using the passed view, so a row whose tag
		// changed does not get the image; a missing view or a null drawable changes nothing.
		ImageView imageViewByTag2 = (ImageView) adapter.listView
				.findViewWithTag(imageUrl);
		if (imageViewByTag2 != null && imageDrawable != null) {
			imageViewByTag2.setBackgroundDrawable(imageDrawable);
		}
	}
}
