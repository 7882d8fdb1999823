/*
 * Shows FliterTimeActivity's option strings one per row, using the area_list_item layout with its
 * icon hidden. A new row view gets a TimeListViewHolder as its tag, and recycled rows reuse it to
 * skip view lookups. getItem and getItemId return placeholders, so TimeItemClick works from
 * position and the activity's own array.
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

public final class TimeListAdapter extends BaseAdapter {
    final FliterTimeActivity activity;
    private LayoutInflater inflater;
    private Context context;
    String[] items;

    public TimeListAdapter(FliterTimeActivity activity, Context context, String[] items) {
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
        TimeListViewHolder holder;
        // Null means no recycled row is available, so one is inflated and its holder attached.
        if (convertView == null) {
            holder = new TimeListViewHolder(this);
            convertView = this.inflater.inflate(R.layout.area_list_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.item_label);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.icon.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (TimeListViewHolder) convertView.getTag();
        }

        // Runs for new and recycled rows alike, so a reused row always shows the text for its
        // current position.
        holder.label.setText(this.items[position]);
        return convertView;
    }
}
