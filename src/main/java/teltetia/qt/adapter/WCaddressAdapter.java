/*
 * List adapter for WCaddress rows in the wc_address_item layout, reusing views through a
 * WCaddressHolder in each row's tag. An address whose setDefault is "1" shows the default mark
 * with bluemoney text, and any other value hides the mark and uses the share_history color. The
 * detail line joins area name and address with no separator.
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
import teltetia.qt.bean.WCaddress;

public final class WCaddressAdapter extends ArrayAdapter<WCaddress> {

	public WCaddressAdapter(Context context,List<WCaddress> collection,ListView listView) {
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

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		WCaddressHolder holder = null;
		if (convertView == null) {
			holder = new WCaddressHolder(this);
			convertView = inflater.inflate(R.layout.wc_address_item, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.address_name);
			holder.addressView = (TextView)convertView.findViewById(R.id.address_detail);
			holder.defaultMark = (LinearLayout)convertView.findViewById(R.id.default_mark);	
			convertView.setTag(holder);
		}else {
			holder = (WCaddressHolder)convertView.getTag();
		}
		WCaddress wCaddress = (WCaddress)getItem(position);
		// Both branches set the mark's visibility and both text colors, so a recycled row never
		// keeps the previous row's style.
		if ("1".equals(wCaddress.getSetDefault())) {
			holder.defaultMark.setVisibility(View.VISIBLE);
			holder.nameView.setTextColor(context.getResources().getColor(R.color.bluemoney));	
			holder.addressView.setTextColor(context.getResources().getColor(R.color.bluemoney));
					
		}else {
			holder.defaultMark.setVisibility(View.GONE);
			holder.nameView.setTextColor(context.getResources().getColor(R.color.share_history));
			holder.addressView.setTextColor(context.getResources().getColor(R.color.share_history));
		} 
		holder.nameView.setText(wCaddress.getShipPerson());
		// String.valueOf turns a null area name into "null", and StringBuilder appends a null
		// address as "null" too; an area "X" with address "Y" gives "XY".
		holder.addressView.setText(new StringBuilder(String.valueOf(wCaddress.getAreaName())).append(wCaddress.getAddress()).toString());
		return convertView;
	}
	
	
	
	private Context context;
	private LayoutInflater inflater;
	ListView listView;

}
