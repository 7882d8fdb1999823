package teltetia.qt.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

final class ImageLoadListener implements ImageCallback {
    final PhoneBookAdapter2 adapter;

    ImageLoadListener(PhoneBookAdapter2 phonebookadapter2) {
        adapter = phonebookadapter2;
    }


    @Override
    public void onImageLoaded(Drawable drawable, String s, ImageView imageview) {
        // Looks the view up by path tag instead of using the passed view, so recycled rows now
        // showing another picture are skipped.
        ImageView imageview1 = (ImageView) adapter.activity.listView.findViewWithTag(s);
        if (imageview1 != null && drawable != null)
            imageview1.setBackgroundDrawable(drawable);
    }
}
