/*
 * Receives a finished image load for a townsman row and puts the drawable on whichever row view
 * now carries the image URL as its tag.
 */
package teltetia.qt.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class AdapterImageCallback implements ImageCallback {
    final TownsmanAdapter adapter;

    AdapterImageCallback(TownsmanAdapter townsmanadapter) {
        adapter = townsmanadapter;
    }

    public void onImageLoaded(Drawable drawable, String url, ImageView ima) {
        // The view is found by tag, not taken from the passed view, because rows are recycled; a
        // row now showing someone else has another tag, so the image is dropped.
        ImageView avatarView = (ImageView) adapter.listView.findViewWithTag(url);
        if (avatarView != null && drawable != null) {
            avatarView.setBackgroundDrawable(drawable);
        }
    }
}
