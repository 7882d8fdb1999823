/*
 * Sets a loaded drawable as the background of the picture view in the adapter's GridView that is
 * still tagged with its URL. It skips a null drawable or a URL no cell carries.
 */
package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class PhoneImageCallback
    implements ImageCallback
{
    final PhoneGridAdapter adapter;

    PhoneImageCallback(PhoneGridAdapter ljyphonegridadapter)
    {
        adapter = ljyphonegridadapter;
    }

    @Override
    public final void onImageLoaded(Drawable imageDrawable, String imageUrl, ImageView rowView)
    {
        ImageView imageViewByTag = (ImageView) (adapter.gridView).findViewWithTag(imageUrl);
        if (imageViewByTag != null)
        {
            if (imageDrawable != null)
                imageViewByTag.setBackgroundDrawable(imageDrawable);
        }
    }
}
