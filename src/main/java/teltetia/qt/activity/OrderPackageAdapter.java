/*
 * Binds order-package beans to list rows for OrderPackageDialog, each row showing the package
 * explanation and a checkbox. Checked state is kept outside the rows, in the static
 * VipActivity.checkedStates map keyed by position. The constructor resets that map to false for
 * every package of activity.appraisal, and getView reads it each time a row is drawn. Recycled
 * rows keep their child views in a ViewHolder stored as the row tag.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.OrderPackageBean;

/**
 * 提供套餐 Adapter.
 */
final class OrderPackageAdapter extends ArrayAdapter<OrderPackageBean> {

    final VipActivity  activity;

    private LayoutInflater inflater;
    private Context context;
    ListView listView;

    /**
     * Create an Adapter for the Order-Package List.
     * @param activity the host activity
     * @param context the current context
     * @param objects the order-packages list items
     * @param listView the host View
     */
    public OrderPackageAdapter(VipActivity activity, Context context, List objects, ListView listView) {
        super(context, 0, objects);

        this.activity = activity;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listView = listView;

        initCheckStates();
    }

    private void initCheckStates() {
        // A fresh map replaces any earlier one, so building the adapter again clears earlier
        // selections. Keys run from 0 to size-1 of appraisal's package list. That list must be the
        // one passed as objects, or getView would find no entry for a position.
        VipActivity.checkedStates = new HashMap<Integer, Boolean>();

        for (int index = 0; index < activity.appraisal.getOrderPackageBeans().size(); index++) {
            VipActivity.checkedStates.put(index, false);
        }
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart; selection logic works with
        // positions instead.
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder(activity);
            convertView = inflater.inflate(R.layout.list_order_package_item, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.list_order_package_item_name_tv);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.list_order_package_item_checkbox);
            // The checkbox ignores direct taps. Toggling happens through the list's item click
            // handler, which also updates checkedStates.
            holder.checkBox.setClickable(false);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderPackageBean orderPackageBean = this.getItem(position);
        holder.nameView.setText(orderPackageBean.getExplain());
        // Taking the tick from checkedStates, not from the recycled view, keeps a reused row from
        // showing the previous row's state.
        holder.checkBox.setChecked(VipActivity.checkedStates.get(position));

        return convertView;
    }
}
