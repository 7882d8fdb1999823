/*
 * Sets a loaded avatar on whichever list row view currently carries the image URL as its tag,
 * rather than the view passed in.
 */
package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class TownsmanImageCallback2 implements ImageCallback {
    final TownsmanListAdapter adapter;

    TownsmanImageCallback2(TownsmanListAdapter total)
    { 
      adapter = total;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String imageUrl,ImageView imageView)
    {
      imageView = (ImageView)adapter.listView.findViewWithTag(imageUrl);
      
      // If the row has been retagged for another item, or no drawable came back, nothing is set.
      if ((imageView != null) && (drawable != null)){
    	  imageView.setBackgroundDrawable(drawable);
    	  return;
      }
    }

	
  }
