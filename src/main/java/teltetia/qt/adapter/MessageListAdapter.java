/*
 * Binds CommMessageBean items to rows showing a name and a date, and turns each row's icon into a
 * delete button. The icon is tagged with the message id and given a MessageDeleteClickListener,
 * which deletes that message and then calls the MessageChangeListener passed to setListener.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.CommMessageBean;

public final class MessageListAdapter extends ArrayAdapter<CommMessageBean> {
	
	Context context;
	ListView listView;
	private LayoutInflater inflater;
	private MessageViewHolder holder = null;
	MessageChangeListener listener;
	
	public MessageListAdapter(Context context, List<CommMessageBean> list, ListView listView) {
		super(context, 0, list);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		this.listView = listView;
	}
	
	/**
	 * Needs to be set before any icon is tapped, since the delete listener calls
	 * listener.onChanged().
	 */
	public void setListener(MessageChangeListener listener) {
		this.listener = listener;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new MessageViewHolder(this);
			convertView = inflater.inflate(R.layout.view_info_item, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.dateText = (TextView) convertView.findViewById(R.id.date);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		
	    CommMessageBean msg = getItem(position);
	    holder.titleText.setText(msg.getMessageName());
	    holder.dateText.setText(msg.getDate());
	    
	    // A new listener is attached on every bind, and the id tag tells it which message to
	    // delete, so a reused row deletes the item it currently shows.
	    holder.iconView.setTag(msg.getMessageId());
	    holder.iconView.setOnClickListener(new MessageDeleteClickListener(this));
		return convertView;
	}
	
}
