/*
 * Shows a string array in FliterAreaActivity's list, one area_list_item row per string with its
 * icon hidden. Each new row view gets an AreaListViewHolder as its tag, and recycled views read
 * that holder back instead of looking their children up again. getItem and getItemId return fixed
 * placeholders, so a tapped row is identified only by its position.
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

public final class AreaListAdapter extends BaseAdapter {
   final FliterAreaActivity activity;
   private LayoutInflater inflater;
   private Context context;
   String[] items;

   public AreaListAdapter(FliterAreaActivity activity, Context context, String[] items) {
      this.activity = activity;
      this.context = context;
      // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
      this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
      this.items = items;
   }

   public final int getCount() {
      // Row count equals the array length, so the array's leading fixed entry becomes row 0.
      return this.items.length;
   }

   public final Object getItem(int position) {
      return null;
   }

   public final long getItemId(int position) {
      return 0L;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      Object holder;
      // A null convertView means the list has no recycled row to offer, so a fresh one is inflated
      // and its holder attached.
      if(convertView == null) {
         holder = new AreaListViewHolder(this);
         convertView = this.inflater.inflate(R.layout.area_list_item, null);
         ((AreaListViewHolder)holder).label = (TextView)convertView.findViewById(R.id.item_label);
         ((AreaListViewHolder)holder).icon = (ImageView)convertView.findViewById(R.id.item_icon);
         ((AreaListViewHolder)holder).icon.setVisibility(View.GONE);
         convertView.setTag(holder);
      } else {
         holder = (AreaListViewHolder)convertView.getTag();
      }

      ((AreaListViewHolder)holder).label.setText(this.items[position]);
      return convertView;
   }
}
