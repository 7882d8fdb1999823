package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import teltetia.qt.R;

/**
 * Rows of the choices to pick from (education levels, salary ranges), one string each; the row icon
 * stays hidden.
 */
class ChoiceAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	final String[] items;

	ChoiceAdapter(Activity activity, Context context, String[] items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.text_list_item, null);
			convertView.findViewById(R.id.icon).setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(R.id.title)).setText(items[position]);
		return convertView;
	}
}
