/*
 * List adapter for the contact-call screen that shows one name per row beside a checkbox. Each
 * box's state comes from the static CallLinkManActivity.checkedStates map, keyed by row position.
 * Building the adapter resets that map to false for each phone, and each row keeps a view holder
 * in its tag.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.HashMap;

import teltetia.qt.R;

final class CallLinkManAdapter extends BaseAdapter
{
    final CallLinkManActivity activity;
    private LayoutInflater inflater;
    /**
     * Row labels. getCount uses their length while checkedStates is sized from activity.phones, so
     * both arrays need the same length for every row to have a state.
     */
    String items[];

    public CallLinkManAdapter(CallLinkManActivity calllinkmanactivity, Context context, String as[])
    {
        activity = calllinkmanactivity;
        inflater = LayoutInflater.from(context);
        items = as;
        initCheckStates();
    }

    private void initCheckStates()
    {
        // A new map replaces any earlier one, so creating another adapter clears all selections.
        CallLinkManActivity.checkedStates = new HashMap();
        for(int i = 0; i < activity.phones.length; i++)
            CallLinkManActivity.checkedStates.put(Integer.valueOf(i), Boolean.valueOf(false));

    }

    @Override
    public final int getCount()
    {
        return items.length;
    }

    @Override
    public final Object getItem(int i)
    {
        return items[i];
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        CallLinkManViewHolder calllinkmanviewholder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.call_link_man_item, null);
            calllinkmanviewholder = new CallLinkManViewHolder(activity);
            calllinkmanviewholder.nameView = (TextView)view.findViewById(R.id.link_name);
            calllinkmanviewholder.checkBox = (CheckBox)view.findViewById(R.id.item_check);
            // The checkbox is not clickable, so taps reach the row and the checked state comes
            // only from checkedStates.
            calllinkmanviewholder.checkBox.setClickable(false);
            view.setTag(calllinkmanviewholder);
        } else
        {
            calllinkmanviewholder = (CallLinkManViewHolder)view.getTag();
        }
        String s = items[i];
        calllinkmanviewholder.nameView.setText(s);
        calllinkmanviewholder.checkBox.setChecked(((Boolean)CallLinkManActivity.checkedStates.get(Integer.valueOf(i))).booleanValue());
        return view;
    }
}
