/*
 * Caches a grid cell's tag, picture, type and price views. The two text fields are
 * package-visible, unlike the public image fields.
 */
package teltetia.qt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class PhoneViewHolder
{
    //背景
    public ImageView tagView;
    //图片
    public ImageView pictureView;
    //型号
    TextView typeText;
    //价格
    TextView priceText;
    
    final PhoneGridAdapter adapter;

    public PhoneViewHolder(PhoneGridAdapter phonegridadapter)
    {
        adapter = phonegridadapter;
    }
}
