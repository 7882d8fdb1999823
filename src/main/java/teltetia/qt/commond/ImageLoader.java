/*
 * Gets images for display in three ways. Static helpers fetch a Bitmap from a URL and write one as
 * a PNG file under /sdcard/ctzsqt. loadDrawable checks an instance cache, first by URL and then by
 * file path. A hit returns the Drawable at once; a miss returns null and starts a thread running
 * ImageLoadTask, which gets the path, the URL, the width and an ImageLoadHandler holding the
 * callback and the ImageView. Both the task and the handler are given this loader.
 */
package teltetia.qt.commond;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public final class ImageLoader {

    private static final String downloadBitmap = Environment.getExternalStorageDirectory() + File.separator
            + "download_zsrb/";

    /**
     * Keyed by image URL or local file path. loadDrawable reads it on the calling thread, and a
     * key mapped to null counts as a miss.
     */
    HashMap<String, Drawable> drawableCache = new HashMap<String, Drawable>();

    /**
     * 通过url加载图片
     */
    public static Bitmap loadBitmapFromUrl(String imageUrl) {
        Bitmap bitmap = null;

        // Only spaces are percent-encoded before parsing; no other character is escaped.
        imageUrl = imageUrl.replaceAll(" ", "%20");
        InputStream inputStream = null;
        try {
            URL url = new URL(imageUrl.toString());
            // Any failure, including content that is not an InputStream, is caught by the
            // Throwable handler and leaves bitmap null.
            inputStream = (InputStream) url.getContent();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // The stream is closed in every case, and errors from close are ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }
        return bitmap;
    }

    /**
     * 存储Bitmap对象
     * 
     * @param imageUrl
     *            存储名
     * @param bitmap
     *            Bitmap对象
     * @param saveType
     *            1是好友存储，其他是普通存储
     */
    public static String saveBitmapToFile(String imageUrl, Bitmap bitmap, int saveType) {
        File dir;
        // saveType 1 selects the friend subfolder; any other value writes to the base folder.
        if (saveType == 1)
            dir = new File("/sdcard/ctzsqt/friend");
        else
            dir = new File("/sdcard/ctzsqt");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file;
        if (saveType == 1)
            file = new File("/sdcard/ctzsqt/friend/" + imageUrl + "_");
        else
            file = new File("/sdcard/ctzsqt/" + imageUrl + "_");
        // Any existing file is deleted and recreated, so each save replaces it. A name of "abc" is
        // stored as ".../ctzsqt/abc_".
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            file.createNewFile();
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
        // The path is returned whether or not the write succeeded.
        return file.getPath();
    }

    public Drawable loadDrawable(final String imageUrl, final String filepath, final ImageView imageView, int width,
            final ImageCallback imageCallback) {

        // With neither a URL nor a path there is nothing to load, so no thread is started.
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(filepath)) {
            Log.i("loadDrawable", "imageUrl is null & filepath is null");
            return null;
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            // 如果缓存过就从缓存中取出数据
            if (drawableCache.containsKey(imageUrl)) {
                Log.i("loadDrawable", "imageUrl in imagecache " + imageUrl);
                Drawable drawable = drawableCache.get(imageUrl);
                if (drawable != null) {
                    return drawable;
                } else {
                    Log.i("loadDrawable", "imageUrl in imagecache drawable is null");
                }
            }
        } else {
            Log.i("loadDrawable", "imageUrl is null");
        }
        if (!TextUtils.isEmpty(filepath)) {
            Log.i("loadDrawable", "filepath : " + filepath);
            if (drawableCache.containsKey(filepath)) {
                Log.i("loadDrawable", "filepath in imagecache");
                Drawable drawable = drawableCache.get(filepath);
                if (drawable != null) {
                    return drawable;
                } else {
                    Log.i("loadDrawable", "filepath in imagecache drawable is null");
                }
            }
        } else {
            Log.i("loadDrawable", "filepath is null");
        }

        // On a cache miss the result comes later through the handler built with imageCallback, not
        // through the return value.
        final ImageLoadHandler handler = new ImageLoadHandler(this, imageCallback, imageUrl, imageView);
        new Thread(new ImageLoadTask(this, filepath, handler, imageUrl, width)).start();
        return null;
    }
}
