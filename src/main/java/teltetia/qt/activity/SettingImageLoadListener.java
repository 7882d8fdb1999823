/*
 * Image callback that sets the loaded drawable as the background of SettingActivity's avatar view;
 * the string and view arguments are ignored.
 */
package teltetia.qt.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import teltetia.qt.commond.ImageCallback;

/*async loading image callback*/
final class SettingImageLoadListener implements ImageCallback {

       SettingImageLoadListener(SettingActivity settingactivity) {
            activity = settingactivity;
        }

        public final void onImageLoaded(Drawable drawable, String s, ImageView view) {
            // A null drawable or a missing avatar view leaves the current avatar unchanged.
            if(activity.avatarView != null && drawable != null)
                activity.avatarView.setBackgroundDrawable(drawable);
        }

         final SettingActivity activity;
    }
