/*
 * Adapts a list of String arrays to text_row_item rows that show the third element of each array.
 * Recycled views are reused through their TextHolder tag.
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

public final class TextListAdapter extends BaseAdapter
{
	List<String[]> rows;
	
    public TextListAdapter(Context context, List<String[]> rows)
    {
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rows = rows;
    }

    @Override
    public final int getCount()
    {
        // Reads the same list object the constructor received, so changes appear once the adapter
        // is notified.
        return rows.size();
    }

    @Override
    public final Object getItem(int i)
    {
        // getItem returns null and getItemId returns 0 for every position, so callers read the
        // data from rows.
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
    	TextHolder holder;
        if(view == null)
        {
        	holder = new TextHolder(this);
            view = inflater.inflate(R.layout.text_row_item, null);
            holder.textView = (TextView)view.findViewById(R.id.item_text);
            view.setTag(holder);
        } else
        {
            holder = (TextHolder)view.getTag(); 
        }
        // Each array must have at least three elements, because index 2 holds the shown text.
        holder.textView.setText(rows.get(i)[2]);
        
        return view;
    }

    private Context context;
    private LayoutInflater inflater;
   

}
