/*
 * Binds PhoneBookBean entries to phonebook_content rows, reusing rows through a
 * PhoneBookViewHolder kept as the view tag. Each bind shows the phone number and address and tags
 * both action areas with the bean. It attaches a new CallClickListener and SmsClickListener, which
 * read the bean back from the tag and use this adapter's context.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.PhoneBookBean;

public final class PhoneBookAdapter extends ArrayAdapter<PhoneBookBean> {
	private LayoutInflater inflater;
	Context context;
	ListView listView;
	/**
	 * Shared across getView calls, so it holds only the holder of the row bound last.
	 */
	PhoneBookViewHolder holder = null;
	
	public PhoneBookAdapter(Context context, List<PhoneBookBean> items, ListView listView) {
		super(context, 0, items);
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listView = listView;
	}
	
	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new PhoneBookViewHolder(this);
			convertView = inflater.inflate(R.layout.phonebook_content, null);
			holder.phoneView = (TextView)convertView.findViewById(R.id.nicknameText);
			holder.addressView = (TextView)convertView.findViewById(R.id.phoneText);
			holder.callButton = (LinearLayout)convertView.findViewById(R.id.callRowLayout);
			holder.smsButton = (LinearLayout)convertView.findViewById(R.id.smsRowLayout);
			convertView.setTag(holder);
		}else {
			holder = (PhoneBookViewHolder)convertView.getTag();
		}

		PhoneBookBean phoneBookBean = getItem(position);
		holder.phoneView.setText(phoneBookBean.getUserPhone());
		holder.addressView.setText(phoneBookBean.getAddress());
		
		holder.callButton.setTag(phoneBookBean);
		holder.callButton.setOnClickListener(new CallClickListener(this));
		
		// the invite button is only shown for contacts that are not registered yet
		if(phoneBookBean.getFriendState().equals("0")){
			holder.smsButton.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the button's space in the row. The listener below
			// is still attached either way.
			holder.smsButton.setVisibility(View.INVISIBLE);
		}
		holder.smsButton.setTag(phoneBookBean);
		holder.smsButton.setOnClickListener(new SmsClickListener(this));
	
		return convertView;
	}
	
}
