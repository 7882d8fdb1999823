/*
 * Feeds an array of area names to a list view, one row per entry. getView inflates a row only when
 * no recycled view is given, keeping its views in an AreaItemHolder stored as the view's tag so
 * later calls skip the view lookups. Either way it then sets the row's text from the array.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import teltetia.qt.R;

public final class AreaListAdapter2 extends BaseAdapter {

	public AreaListAdapter2(MyAreaActivity activity, Context context, String locationlist[]) {
		this.activity = activity;
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.areas = locationlist;
	}

	@Override
	public final int getCount() {
		return areas.length;
	}

	/**
	 * getItem always returns null and getItemId always 0; AreaItemClickListener reads the tapped
	 * entry from the activity's arrays by position instead.
	 */
	@Override
	public final Object getItem(int i) {
		return null;
	}

	@Override
	public final long getItemId(int i) {
		return 0;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		View view1 = view;
		AreaItemHolder areaitemholder = null;
		if (view1 == null) {
			areaitemholder = new AreaItemHolder(this);
			view1 = inflater.inflate(R.layout.area_list_item, null);
			areaitemholder.nameView = (TextView) view1.findViewById(
					R.id.item_label);
			areaitemholder.iconView = (ImageView) view1.findViewById(
					R.id.item_icon);
			// The icon never shows in this list.
			areaitemholder.iconView.setVisibility(View.GONE);
			view1.setTag(areaitemholder);
		} else {
			// A recycled view was inflated in the branch above on an earlier call, so it already
			// carries its holder as the tag.
			areaitemholder = (AreaItemHolder) view1.getTag();
		}
		areaitemholder.nameView.setText(areas[i]);
		return view1;
	}

	private Context context;

	String areas[];
	private LayoutInflater inflater;
	final MyAreaActivity activity;
}
