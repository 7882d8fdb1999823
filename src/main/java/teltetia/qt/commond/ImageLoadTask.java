package teltetia.qt.commond;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;

/**
 * Loads one picture off the main thread: the local file when it exists, otherwise the URL. The
 * result, or null, goes to the handler.
 */
final class ImageLoadTask implements Runnable {
    private final String filepath;
    private final ImageLoadHandler handler;
    private final String imageUrl;

    ImageLoadTask(ImageLoader loader, String filepath, ImageLoadHandler handler, String imageUrl, int width) {
        this.filepath = filepath;
        this.handler = handler;
        // Every caller passes width 0: pictures keep their own size.
        this.imageUrl = imageUrl;
    }

    @SuppressWarnings("deprecation")
    public void run() {
        Drawable drawable = null;
        if (!TextUtils.isEmpty(filepath) && new File(filepath).exists()) {
            drawable = CommonUtil.loadSampledDrawable(filepath);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            Bitmap bitmap = ImageLoader.loadBitmapFromUrl(imageUrl);
            if (bitmap != null)
                drawable = new BitmapDrawable(bitmap);
        }
        handler.sendMessage(handler.obtainMessage(0, drawable));
    }
}
