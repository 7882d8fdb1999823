/*
 * Adapts a list of AreaBean items to rows that show only the area name. Each new row inflates
 * area_item once and keeps its TextView in an AreaViewHolder stored as the row's tag, so recycled
 * rows skip the lookup.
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
import teltetia.qt.bean.AreaBean;

public final class AreaAdapter extends ArrayAdapter<AreaBean> {

	private LayoutInflater inflater;
	ListView listView;

	private Context context;

	public AreaAdapter(Context c, List<AreaBean> list, ListView listView) {
		super(c, 0, list);
		context = c;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		this.listView = listView;
	}

	/**
	 * Every row reports id 0, so item ids cannot tell rows apart.
	 */
	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		AreaViewHolder holder;
		if (convertView == null) {
			holder = new AreaViewHolder(this);
			convertView = inflater.inflate(R.layout.area_item, null);
			holder.areaName = (TextView) convertView.findViewById(R.id.area_name_view);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder, which was set when the row was first
			// inflated.
			holder = (AreaViewHolder) convertView.getTag();
		}

		AreaBean area = (AreaBean) getItem(position);
		holder.areaName.setText(area.getAreaName());

		return convertView;
	}

}
