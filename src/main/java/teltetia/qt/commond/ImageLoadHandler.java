package teltetia.qt.commond;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * Receives the drawable from ImageLoadTask on the main thread, caches it under its URL (a null
 * entry marks a failed load) and hands it to the callback.
 */
final class ImageLoadHandler extends Handler {
    private final ImageLoader loader;
    private final ImageCallback callback;
    private final String imageUrl;
    private final ImageView imageView;

    ImageLoadHandler(ImageLoader loader, ImageCallback callback, String imageUrl, ImageView imageView) {
        this.loader = loader;
        this.callback = callback;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    @Override
    public void handleMessage(Message msg) {
        Drawable drawable = (Drawable) msg.obj;
        if (!TextUtils.isEmpty(imageUrl)) {
            loader.drawableCache.put(imageUrl, drawable);
        }
        callback.onImageLoaded(drawable, imageUrl, imageView);
    }
}
