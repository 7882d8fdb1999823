/*
 * Fills grid cells with a phone's type, price, corner tag and picture from WCPhoneBean items.
 * getView sizes each newly inflated cell as a square from the display width and reuses recycled
 * cells through their PhoneViewHolder. It picks the tag drawable from tagType and starts the
 * picture load, and PhoneImageCallback sets the picture later by finding it in the GridView.
 */
package teltetia.qt.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.WCPhoneBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.ImageLoader;

/**
 * 手机
 * 
 */
public final class PhoneGridAdapter
    extends ArrayAdapter<WCPhoneBean>
{

    private LayoutInflater inflater;

    private Context context;

    private ImageLoader imageLoader;

    GridView gridView;

    public PhoneGridAdapter(Context context, List<WCPhoneBean> data, GridView gv)
    {
        super(context, 0, data);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader();
        gridView = gv;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        PhoneViewHolder holder;
        View rowView = convertView;

        // The context must be an Activity, since it is cast here to reach the window's display on
        // every call.
        Activity activity = (Activity) context;
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();

        if (rowView == null)
        {
            holder = new PhoneViewHolder(this);

            rowView = inflater.inflate(R.layout.row_ljy_phone, null);

            // Cells are square at 47% of the display width, so a 720-pixel-wide display gives
            // (int) 338.4 = 338 pixels each way. Only new cells get this size, and recycled ones
            // keep it.
            rowView.setLayoutParams(new GridView.LayoutParams((int) (display.getWidth() * 0.47),
                    (int) (display.getWidth() * 0.47)));

            holder.tagView = (ImageView) rowView.findViewById(R.id.iv_ljyphone_tag);
            holder.typeText = (TextView) rowView.findViewById(R.id.tv_ljyphone_type);
            holder.priceText = (TextView) rowView.findViewById(R.id.tv_ljyphone_price);
            holder.pictureView = (ImageView) rowView.findViewById(R.id.iv_ljyphone_picture);

            rowView.setTag(holder);
        }
        else
        {
            holder = (PhoneViewHolder) rowView.getTag();
        }

        WCPhoneBean bean = getItem(position);

        holder.typeText.setText(bean.phoneType);
        // The price is item 0 picked by CommonCTQT.pickCsvItem from the first package's preMoney,
        // so tcList must hold at least one entry.
        String temp = CommonCTQT.pickCsvItem(bean.tcList.get(0).preMoney, 0);
        holder.priceText.setText("￥" + temp);

        //背景
        if ("0".equals(bean.tagType))
        {
            // tagType "0" hides the corner tag, while "1" and "2" show it with one of two corner
            // drawables. Other values leave the tag as a recycled cell had it.
            holder.tagView.setVisibility(View.GONE);
        }
        else if ("1".equals(bean.tagType))
        {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setBackgroundResource(R.drawable.corner_hot);
        }
        else if ("2".equals(bean.tagType))
        {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setBackgroundResource(R.drawable.corner_ningning);
        }

        //图片
        holder.pictureView.setTag(bean.listPic);
        Drawable cacheImage =
            imageLoader.loadDrawable(bean.listPic, null, holder.pictureView, 0,
                    new PhoneImageCallback(this));

        // With no drawable at hand the cell shows img_default_small until the callback sets the
        // loaded picture as its background.
        if (cacheImage == null)
        {
            holder.pictureView.setBackgroundResource(R.drawable.img_default_small);
        }
        else
        {
            holder.pictureView.setBackgroundDrawable(cacheImage);
        }

        return rowView;
    }

}
