/*
 * Shows a list of package beans as rows, each with a label and a check box. The check state is
 * read from the static checked map on ChooseBussinessActivity. The constructor resets that map to
 * false for every position, so each new adapter clears any earlier selection. getView then looks
 * entries up by row position, so the map needs a key for every position from 0 to size minus one.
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
import teltetia.qt.bean.BussinessPackageBean;

final class BussinessAdapter extends ArrayAdapter<BussinessPackageBean>
{
    final ChooseBussinessActivity activity;
    ListView listView;
    List<BussinessPackageBean> items;
    private LayoutInflater inflater;

    public BussinessAdapter(ChooseBussinessActivity chooseBussinessActivity, Context context, List list, ListView listview)
    {
        super(context, 0, list);
        activity = chooseBussinessActivity;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        listView = listview;
        items = list;
        // Must come after items is assigned, because the map is sized from items.
        initSelection();
    }

    // every package starts unchecked
    private void initSelection()
    {
        // The shared static map is replaced, not cleared; for three packages it becomes {0=false,
        // 1=false, 2=false}.
        ChooseBussinessActivity.checkedMap = new HashMap();
        for(int i = 0; i < items.size(); i++)
            ChooseBussinessActivity.checkedMap.put(Integer.valueOf(i), Boolean.valueOf(false));

    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent)
    {
        Object holder;
        if(view == null)
        {
            // A new row gets a holder in its tag, so recycled rows skip the findViewById lookups.
            view = inflater.inflate(R.layout.my_package_item, null);
            holder = new BussinessViewHolder(activity);
            ((BussinessViewHolder) (holder)).label = (TextView)view.findViewById(R.id.package_label);
            ((BussinessViewHolder) (holder)).checkBox = (CheckBox)view.findViewById(R.id.package_check);
            ((BussinessViewHolder) (holder)).checkBox.setClickable(false);
            view.setTag(holder);
        } else
        {
            holder = (BussinessViewHolder)view.getTag();
        }
        // getItem and the map lookup use the same position i, so the box shows the selection for
        // exactly this package.
        BussinessPackageBean item = (BussinessPackageBean)getItem(i);
        ((BussinessViewHolder) (holder)).label.setText(item.getExplain());
        ((BussinessViewHolder) (holder)).checkBox.setChecked(((Boolean)ChooseBussinessActivity.checkedMap.get(Integer.valueOf(i))).booleanValue());
        return view;
    }
}
