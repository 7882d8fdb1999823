/*
 * Adapts a list of String arrays to rows of area_list_item, showing the third element of each
 * array as the label. getView inflates a row only when no recycled view is passed and otherwise
 * reuses the ContactHolder from its tag.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;

public final class ContactListAdapter extends BaseAdapter
{

    public ContactListAdapter(Context context, List<String[]> rows)
    {
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rows = rows;
    }

    @Override
    public final int getCount()
    {
        // Reads the same list object the constructor received, so changes to it appear once the
        // adapter is notified.
        return rows.size();
    }

    @Override
    public final Object getItem(int i)
    {
        // No row object is exposed: getItem returns null and getItemId returns 0 for every
        // position.
        return null;
    }

    @Override
    public final long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
    	ContactHolder holder;
        if(view == null)
        {
        	holder = new ContactHolder(this);
            view = inflater.inflate(R.layout.area_list_item, null);
            holder.nameView = (TextView)view.findViewById(R.id.item_label);
            holder.avatarView = (ImageView)view.findViewById(R.id.item_icon);
            view.setTag(holder);
        } else
        {
            holder = (ContactHolder)view.getTag(); 
        }
        // Each row array needs at least three elements, because index 2 holds the shown text.
        holder.nameView.setText(rows.get(i)[2]);
       
        return view;
    }

    private Context context;
    private LayoutInflater inflater;
    List<String[]> rows;
}
