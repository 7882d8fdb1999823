/*
 * Receives the loaded image for the zoom screen and sets it on the given ImageView; a null
 * drawable leaves the view showing what it already had.
 */
package teltetia.qt.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class ZoomImageLoadCallback implements ImageCallback {
    final ZoomImageActivity activity;

    ZoomImageLoadCallback(ZoomImageActivity zoomImageActivity) {
        activity = zoomImageActivity;
    }

    public void onImageLoaded(Drawable imageDrawable, String imageUrl,
            ImageView imageView) {
        if (imageDrawable != null) {
            imageView.setImageDrawable(imageDrawable);
        }
    }
}
