/*
 * List adapter for WCOrder rows in the wc_order_item layout, reusing views through a WCOrderHolder
 * in each row's tag. The order type picks which time is shown and its label, and the amount gets a
 * ￥ prefix. For type "3", a month header taken from the first seven characters of actTime appears
 * on the first row of each run of rows sharing that prefix.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.WCOrder;

public final class WCOrderAdapter extends ArrayAdapter<WCOrder> {
	public WCOrderAdapter(Context context,List<WCOrder> collection,ListView listView) {
		super(context, 0, collection);
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService("layout_inflater");
		this.listView = listView;
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0L;
	}
	/**
	 * 加载布局数据适配器
	 * position 为数据集合List<T> 数组的角标
	 * convertView 为每个item的View对象  即条目
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		WCOrderHolder holder = null;
		if (convertView == null) {
			holder = new WCOrderHolder(this);
			convertView = inflater.inflate(R.layout.wc_order_item, null);
			holder.orderNumView = (TextView)convertView.findViewById(R.id.order_number);
			holder.timeView = (TextView)convertView.findViewById(R.id.order_time);
			holder.monthView = (TextView)convertView.findViewById(R.id.order_month);
			holder.moneyView = (TextView)convertView.findViewById(R.id.order_money);
			holder.timeLabelView = (TextView)convertView.findViewById(R.id.order_time_label);	//时间标签
			
			convertView.setTag(holder);
		}else {
			holder = (WCOrderHolder)convertView.getTag();
		}
		
		WCOrder wOrder = (WCOrder)getItem(position);
		holder.orderNumView.setText(wOrder.getOrderNum());
		
		// Type "1" shows orderTime, "2" shows sticsTime and "3" shows payTime, each with its own
		// label; any other type leaves the recycled row's time and label in place.
		if ("1".equals(wOrder.getType())){	//下单时间
			 holder.timeView.setText(wOrder.getOrderTime());
		     holder.timeLabelView.setText("提 交 时 间：");
		}else if("2".equals(wOrder.getType())) {	//发货时间
			 holder.timeView.setText(wOrder.getSticsTime());
			 holder.timeLabelView.setText("发 货 时 间：");
		} else if ("3".equals(wOrder.getType())) {	//付款日期
			 holder.timeView.setText(wOrder.getPayTime());
			 holder.timeLabelView.setText("收 货 时 间：");
		}
		
		holder.moneyView.setText("￥" + wOrder.getOrderMoney());
		
		// actTime must have at least seven characters, or substring throws. Example: if rows 0 and
		// 1 share their first seven characters and row 2 differs, rows 0 and 2 show the header and
		// row 1 hides it. Only the previous row's actTime is compared, not its type.
		if ("3".equals(wOrder.getType())) {
			if (position == 0) {
				holder.monthView.setText(wOrder.getActTime().substring(0, 7));
				holder.monthView.setVisibility(View.VISIBLE);
			} else if((position != 0) && !(getItem(position-1).getActTime().substring(0, 7).equals(wOrder.getActTime().substring(0, 7)))) {
				holder.monthView.setText(wOrder.getActTime().substring(0, 7));
				holder.monthView.setVisibility(View.VISIBLE);
			} else {
				holder.monthView.setVisibility(View.GONE);
			}
		} else {
			holder.monthView.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	private Context context;
	private LayoutInflater inflater;
	ListView listView;
}
