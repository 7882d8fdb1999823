/*
 * Puts a loaded drawable into the image view in the GroupMessageAdapter's ListView that is still
 * tagged with the image URL. It ignores a null drawable or a URL no view carries.
 */
package teltetia.qt.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class GroupImageCallback
    implements ImageCallback
{
    final GroupMessageAdapter adapter;

    GroupImageCallback(GroupMessageAdapter groupmessageadapter)
    {
        adapter = groupmessageadapter;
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
