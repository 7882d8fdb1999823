/*
 * List adapter that shows each TextTriple as one simple_text_item row: the second value becomes
 * the title, and a first value of "0" shows the row's divider. Rows are recycled through a
 * SimpleTextHolder stored in the view's tag, so each view is looked up once.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.TextTriple;

public final class SimpleTextAdapter extends BaseAdapter {

	public SimpleTextAdapter(Context context,List<TextTriple> items) {
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService("layout_inflater");
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the boxed position rather than the TextTriple at that position.
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int posistion, View convertView, ViewGroup parent) {
		SimpleTextHolder holder  = null;
		if (convertView == null) {
			holder  = new SimpleTextHolder(this);
			
			// Inflated with a null parent, so the row takes no layout params from the list.
			convertView = inflater.inflate(R.layout.simple_text_item, null);
			
			holder.titleView = (TextView)convertView.findViewById(R.id.simple_title);
			holder.dividerView = (TextView)convertView.findViewById(R.id.simple_divider);
			
			convertView.setTag(holder);
		} else {
			holder = (SimpleTextHolder)convertView.getTag();
		}
		
		TextTriple sortWayTriple = (TextTriple)items.get(posistion);
		
		// first must be non-null because equals is called on it; any value other than "0" hides
		// the divider with GONE, so it takes no space.
		if (sortWayTriple.first.equals("0")) {
			holder.dividerView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.GONE);
		}
		
		String title = sortWayTriple.second;
		holder.titleView.setText(title);
		return convertView;
	}
	
	/**
	 * The caller's list as passed in, not a copy; getCount and getView read it on each call.
	 */
	List<TextTriple> items;
	private Context context;
	private LayoutInflater inflater;
}
