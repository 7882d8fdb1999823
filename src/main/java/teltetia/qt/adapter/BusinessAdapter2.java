/*
 * Lists BusinessBean items with a title, description, thumbnail and an action button. The button's
 * look follows two values read through CommonUtil rather than from the row's bean, so every row
 * shows the same state. getView reuses a row through its ItemHolder or inflates row_cc_business,
 * tags the button with its bean for BusinessClickListener, and starts the thumbnail load with
 * BusinessImageCallback2. The context and ListView are package-visible so the listener, callback
 * and register task can reach them.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.BusinessBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.view.MyImageView;

/**
 * This adapter class handles the Business row items.
 * 
 */
public final class BusinessAdapter2
    extends ArrayAdapter<BusinessBean>
{

    private LayoutInflater inflater;

    Context context;

    /**
     * Null until setCallback is called.
     */
    RefreshCallback callback;

    private ImageLoader imageLoader;

    ListView listView;

    public void setCallback(RefreshCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Constructor
     * 
     * @param context The current context.
     * @param data The objects to represent in the ListView.
     * @param listView The ListView showing the rows.
     */
    public BusinessAdapter2(Context context, List<BusinessBean> data, ListView listView)
    {
        super(context, 0, data);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listView = listView;
        imageLoader = new ImageLoader();
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        ItemHolder holder;
        View rowView = convertView;
        if (rowView == null)
        {
            rowView = inflater.inflate(R.layout.row_cc_business, null);

            holder = new ItemHolder(this);

            holder.titleView = (TextView) rowView.findViewById(R.id.tv_business_title);
            holder.subtitleView = (TextView) rowView.findViewById(R.id.tv_business_desc);
            holder.actionButton = (Button) rowView.findViewById(R.id.bt_business_back);
            holder.thumbnailView = (MyImageView) rowView.findViewById(R.id.iv_appstore_pic);

            rowView.setTag(holder);
        }
        else
        {
            holder = (ItemHolder) rowView.getTag();
        }

        BusinessBean businessBean = getItem(position);

        holder.titleView.setText(businessBean.getBusinessName());
        holder.subtitleView.setText(businessBean.getBusinessDesc());
        // The click listener reads the bean back from this tag to get the business id.
        holder.actionButton.setTag(businessBean);

        String order = CommonUtil.getLxqOrder(context);
        String book = CommonUtil.getLxqBook(context);

        // An order value of "2" wins over any book value and shows the disabled "already handled"
        // look. Otherwise book "0" shows the active blue "register" label and book "1" the
        // disabled "registering" label. Other book values leave the button as it was, which for a
        // recycled row is its earlier look.
        if ("2".equals(order))
        {
            //已办理不能点击
            holder.actionButton.setBackgroundResource(R.drawable.bg_bt_business_disabled);
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.gray));
            holder.actionButton.setText("已办理");
        }
        else if ("0".equals(book))
        {
            holder.actionButton.setBackgroundResource(R.drawable.bg_bt_business);
            holder.actionButton.setText("登  记");
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.blue));
        }
        else if ("1".equals(book))
        {
            holder.actionButton.setBackgroundResource(R.drawable.bg_bt_business_disabled);
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.gray));
            holder.actionButton.setText("登记中");
        }

        // The thumbnail is tagged with its URL before loading so BusinessImageCallback2 can find
        // it by that tag. A drawable already at hand is set at once as the image.
        holder.thumbnailView.setTag(businessBean.getBusinessPic());
        Drawable cachedImage =
            imageLoader.loadDrawable(businessBean.getBusinessPic(), null, holder.thumbnailView, 0,
                    new BusinessImageCallback2(this));

        if (cachedImage != null)
        {
            holder.thumbnailView.setImageDrawable(cachedImage);
        }

        // A new listener is attached on every bind, and it rechecks the same two values on click.
        holder.actionButton.setOnClickListener(new BusinessClickListener(this));

        return rowView;
    }

}
