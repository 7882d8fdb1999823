package teltetia.qt.commond;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Told by ImageLoader when a picture has been loaded. The drawable is null when loading failed.
 */
public interface ImageCallback {
    void onImageLoaded(Drawable imageDrawable, String imageUrl, ImageView imageView);
}
