/*
 * Shows FliterWorkAgeActivity's option strings one per row in the area_list_item layout, with the
 * icon hidden. A new row view gets a WorkAgeListViewHolder as its tag, and recycled rows read it
 * back to avoid further lookups. getItem and getItemId return placeholders, so callers identify
 * the tapped option only by position.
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

public final class WorkAgeListAdapter extends BaseAdapter {
    final FliterWorkAgeActivity activity;
    private LayoutInflater inflater;
    private Context context;
    String[] items;

    public WorkAgeListAdapter(FliterWorkAgeActivity activity, Context context, String[] items) {
        this.activity = activity;
        this.context = context;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.items = items;
    }

    public final int getCount() {
        return this.items.length;
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        WorkAgeListViewHolder holder;
        // Null means nothing to recycle, so a row is inflated and its holder tagged on.
        if (convertView == null) {
            holder = new WorkAgeListViewHolder(this);
            convertView = this.inflater.inflate(R.layout.area_list_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.item_label);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.icon.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (WorkAgeListViewHolder) convertView.getTag();
        }

        // Applied on every call, so recycled rows never keep the text of their previous position.
        holder.label.setText(this.items[position]);
        return convertView;
    }
}
