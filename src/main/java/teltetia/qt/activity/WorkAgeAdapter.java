/*
 * Adapter that shows each string of ChooseWorkAgeActivity's items array as one text row, reusing
 * the text_list_item layout with its icon hidden. Rows are recycled through a WorkAgeViewHolder
 * kept in the view's tag.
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

final class WorkAgeAdapter extends BaseAdapter
{
	// 变量声明
	private LayoutInflater inflater;
	final ChooseWorkAgeActivity activity;
	String[] items;

	public WorkAgeAdapter(ChooseWorkAgeActivity paramContext, Context context, String[] paramArrayOfString)
	{
		super();
		activity = paramContext;
		this.inflater = LayoutInflater.from(context);
		this.items = paramArrayOfString;
	}

	public final int getCount()
	{
		// The row count follows the array length, so items must not be null; the array is held as
		// passed, not copied.
		return items.length;
	}

	public final Object getItem(int paramInt)
	{
		return items[paramInt];
	}

	public final long getItemId(int paramInt)
	{
		// The position itself serves as the row id.
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		WorkAgeViewHolder localWorkAgeViewHolder;
		if (paramView == null)
		{
			paramView = this.inflater.inflate(R.layout.text_list_item, null);
			localWorkAgeViewHolder = new WorkAgeViewHolder(activity);
			localWorkAgeViewHolder.nameView = (TextView) paramView.findViewById(R.id.title);
			localWorkAgeViewHolder.iconView = (ImageView) paramView.findViewById(R.id.icon);
			// Every reused row was first built here, so its icon is already
			// hidden.
			localWorkAgeViewHolder.iconView.setVisibility(View.GONE);
			paramView.setTag(localWorkAgeViewHolder);
		}
		else
		{
			// A recycled view already carries its holder in the tag, so only the text changes per
			// position.
			localWorkAgeViewHolder = (WorkAgeViewHolder) paramView.getTag();
		}
		String str = this.items[paramInt];
		localWorkAgeViewHolder.nameView.setText(str);
		return paramView;
	}
}
