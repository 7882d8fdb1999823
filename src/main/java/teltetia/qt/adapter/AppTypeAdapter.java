/*
 * Fills list rows with an app's picture, name and introduction from AppTypeBean items. getView
 * takes a recycled row's widgets from the AppTypeViewHolder in its tag, or inflates row_cc_apptype
 * and caches them. Each picture view is tagged with its image URL before loading, so
 * AppTypeImageCallback can later find that same view in the ListView by URL.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.AppTypeBean;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.view.MyImageView;

public final class AppTypeAdapter
    extends ArrayAdapter<AppTypeBean>
{

    private LayoutInflater inflater;

    private Context context;

    private ImageLoader imageLoader;

    ListView listView;

    AppTypeViewHolder holder = null;

    /**
     * The ListView is kept so the image callback can search it for the view tagged with a loaded
     * URL.
     */
    public AppTypeAdapter(Context context, List<AppTypeBean> data, ListView listView)
    {
        super(context, 0, data);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader();
        this.listView = listView;
    }

    /**
     * Every row reports id 0, whatever its position.
     */
    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        AppTypeViewHolder holder;
        View rowView = convertView;

        if (rowView == null)
        {
            // A row is inflated only when no recycled view is offered, and its widgets are looked
            // up once here.
            rowView = inflater.inflate(R.layout.row_cc_apptype, null);

            holder = new AppTypeViewHolder(this);

            holder.picture = (MyImageView) (rowView.findViewById(R.id.iv_appstore_pic));
            holder.nameText = (TextView) (rowView.findViewById(R.id.tv_appstore_title));
            holder.introText = (TextView) (rowView.findViewById(R.id.tv_appstore_content));

            rowView.setTag(holder);
        }
        else
        {
            holder = (AppTypeViewHolder) rowView.getTag();
        }

        AppTypeBean bean = getItem(position);

        holder.nameText.setText(bean.getAppName());
        holder.introText.setText(bean.getAppIntr());

        // The tag must be set before the load because the callback matches views by it. A recycled
        // row retagged with another URL is then not found.
        holder.picture.setTag(bean.getAppPic());
        Drawable cacheImage =
            imageLoader.loadDrawable(bean.getAppPic(), null, holder.picture, 0,
                    new AppTypeImageCallback(this));

        // A drawable already at hand is set now. Otherwise the callback sets the picture if the
        // image loads.
        if (cacheImage != null)
        {
            holder.picture.setBackgroundDrawable(cacheImage);
        }

        return rowView;
    }
}
