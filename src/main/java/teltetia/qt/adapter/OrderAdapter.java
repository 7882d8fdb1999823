/*
 * Shows WCOrder rows whose time field and label depend on the order's type, with a month header
 * for type "3" orders. getView reuses a row through its OrderViewHolder or inflates
 * row_cznz_order, then fills the number, time and ¥ amount. It compares each item with the
 * previous one to decide whether the month header shows. It also tags the row layout with the bean
 * so OrderClickListener can open the order details.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.WCOrder;

public final class OrderAdapter
    extends ArrayAdapter<WCOrder>
{

    private LayoutInflater inflater;

    Context context;

    ListView listView;

    public OrderAdapter(Context context, List<WCOrder> data, ListView listView)
    {
        super(context, 0, data);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listView = listView;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        OrderViewHolder holder;
        View rowView = convertView;

        if (rowView == null)
        {
            holder = new OrderViewHolder(this);

            rowView = inflater.inflate(R.layout.row_cznz_order, null);

            holder.orderNumText = (TextView) rowView.findViewById(R.id.tv_cznzorder_ordernum);
            holder.timeText = (TextView) rowView.findViewById(R.id.tv_cznzorder_time);
            holder.monthText = (TextView) rowView.findViewById(R.id.tv_cznzorder_month);
            holder.moneyText = (TextView) rowView.findViewById(R.id.tv_cznzorder_money);
            holder.timeLabelText = (TextView) rowView.findViewById(R.id.tv_cznzorder_time_label);
            holder.rowLayout = (LinearLayout) rowView.findViewById(R.id.ll_cznzorder_bg);

            rowView.setTag(holder);
        }
        else
        {
            holder = (OrderViewHolder) rowView.getTag();
        }

        WCOrder bean = getItem(position);

        holder.orderNumText.setText(bean.getOrderNum());

        // Type "1" shows the order time with a "submit time" label, "2" the stics time with a
        // "shipping time" label, and "3" the pay time with a "receipt time" label. Any other type
        // leaves both texts as they were.
        if ("1".equals(bean.getType()))
        {
            holder.timeText.setText(bean.getOrderTime());
            holder.timeLabelText.setText("提 交 时 间：");
        }
        else if ("2".equals(bean.getType()))
        {
            holder.timeText.setText(bean.getSticsTime());
            holder.timeLabelText.setText("发 货 时 间：");
        }
        else if ("3".equals(bean.getType()))
        {
            holder.timeText.setText(bean.getPayTime());
            holder.timeLabelText.setText("收 货 时 间：");
        }

        holder.moneyText.setText("￥" + bean.getOrderMoney());

        // For type "3", the header holds the first seven characters of the pay time. It shows on
        // row 0, or when the previous item's first seven characters differ; if rows 4 and 5 share
        // that prefix, row 5 hides it. Both pay times need at least seven characters, and the
        // previous item's is read whatever its type.
        if ("3".equals(bean.getType()))
        {
            //月份是否显示
            if (position == 0)
            {
                //第一个肯定显示
                holder.monthText.setText(bean.getPayTime().substring(0, 7));
                holder.monthText.setVisibility(View.VISIBLE);
            }
            else if (position == 0
                    || !getItem(position - 1).getPayTime().substring(0, 7)
                            .equals(bean.getPayTime().substring(0, 7)))
            {
                holder.monthText.setText(bean.getPayTime().substring(0, 7));
                holder.monthText.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.monthText.setVisibility(View.GONE);
            }
        }
        else
        {
            // Other types always hide the header, clearing any state left by a recycled row.
            holder.monthText.setVisibility(View.GONE);
        }

        holder.rowLayout.setTag(bean);
        holder.rowLayout.setOnClickListener(new OrderClickListener(this));

        return rowView;
    }
}
