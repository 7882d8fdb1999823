/*
 * Receives asynchronous avatar loads for the shield-removal list and puts each image on the row
 * that still shows that picture path.
 */
package teltetia.qt.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class ImageLoadCallbackImpl
    implements ImageCallback
{

    ImageLoadCallbackImpl(TownsmanAdapter3 townsmanadapter3)
    {
        super();
        adapter = townsmanadapter3;
    }

    @Override
    public final void onImageLoaded(Drawable drawable, String s, ImageView imageview)
    {
        // Looks the view up by its path tag instead of using the passed ImageView, because
        // TownsmanAdapter3 re-tags recycled rows. If no row carries the tag any more, or no
        // drawable arrived, nothing changes.
        ImageView imageview1 = (ImageView)adapter.listView.findViewWithTag(s);
        if (imageview1 != null && drawable != null)
            imageview1.setBackgroundDrawable(drawable);
    }

    final TownsmanAdapter3 adapter;
}
