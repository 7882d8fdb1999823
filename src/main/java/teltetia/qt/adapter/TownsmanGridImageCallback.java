/*
 * Delivers a loaded avatar to the grid cell currently tagged with the image URL, not to the view
 * passed in, so a recycled cell gets no stale image.
 */
package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class TownsmanGridImageCallback implements ImageCallback {
    final TownsmanGridAdapter adapter;

    TownsmanGridImageCallback(TownsmanGridAdapter total)
    {
      adapter = total;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String imageUrl,ImageView imageView)
    {
      imageView = (ImageView)adapter.gridView.findViewWithTag(imageUrl);
      // Nothing is set when no cell carries the tag any more or the drawable is null.
      if ((imageView != null) && (drawable != null)) 
    	  imageView.setBackgroundDrawable(drawable);
      return;
    }

  }
