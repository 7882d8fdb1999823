/*
 * Sets a loaded drawable as the image of the thumbnail in the adapter's ListView that is still
 * tagged with its URL. It skips a null drawable or a URL no view carries any more.
 */
package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class BusinessImageCallback2
    implements ImageCallback
{
    final BusinessAdapter2 adapter;

    BusinessImageCallback2(BusinessAdapter2 businessadapter)
    {
        adapter = businessadapter;
    }

    @Override
    public final void onImageLoaded(Drawable imageDrawable, String imageUrl, ImageView rowView)
    {
        ImageView imageViewByTag = (ImageView) (adapter.listView).findViewWithTag(imageUrl);
        if (imageViewByTag != null)
        {
            if (imageDrawable != null)
                imageViewByTag.setImageDrawable(imageDrawable);
        }
    }
}
