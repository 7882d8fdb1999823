/*
 * Sets a loaded drawable as the background of the picture view in the adapter's ListView that
 * still carries the image's URL as its tag. It does nothing when no view has that tag or the
 * drawable is null.
 */
package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class AppTypeImageCallback
    implements ImageCallback
{
    final AppTypeAdapter adapter;

    AppTypeImageCallback(AppTypeAdapter appstoreadapter)
    {
        adapter = appstoreadapter;
    }

    @Override
    public final void onImageLoaded(Drawable imageDrawable, String imageUrl, ImageView rowView)
    {
        ImageView imageViewByTag = (ImageView) (adapter.listView).findViewWithTag(imageUrl);
        if (imageViewByTag != null)
        {
            if (imageDrawable != null)
                imageViewByTag.setBackgroundDrawable(imageDrawable);
        }
    }
}
