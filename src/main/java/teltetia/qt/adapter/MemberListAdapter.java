/*
 * Adapts a list of String arrays to member_list_item rows, showing the third element of each array
 * as the name. getView inflates a row only when no recycled view is passed and otherwise reuses
 * the MemberHolder from its tag.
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

public final class MemberListAdapter extends BaseAdapter
{
	List<String[]> rows;
	
    public MemberListAdapter(Context context, List<String[]> rows)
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
        // getItem returns null and getItemId returns 0 for every position, so row data is reached
        // only through rows.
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
    	MemberHolder holder;
        if(view == null)
        {
        	holder = new MemberHolder(this);
            view = inflater.inflate(R.layout.member_list_item, null);
            holder.nameView = (TextView)view.findViewById(R.id.item_text);
            holder.avatarView = (ImageView)view.findViewById(R.id.item_icon);
            view.setTag(holder);
        } else
        {
            holder = (MemberHolder)view.getTag(); 
        }
        // Each array must have at least three elements, because index 2 holds the shown text.
        holder.nameView.setText(rows.get(i)[2]);
        
        return view;
    }

    private Context context;
    private LayoutInflater inflater;
   

}
