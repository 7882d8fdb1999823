/*
 * Binds Townsman call records to record_row_content rows, reusing inflated rows through a
 * CallRecordViewHolder stored as the row tag. Each bind sets the name, time and date, hides the
 * date when it repeats the previous record's, and picks an avatar. It then gives the call area a
 * new CallRecordClickListener and the other area a new UserInfoClickListener, both tagged with the
 * record. CallRecordImageCallback later finds an avatar by its URL tag in listView, so listView
 * must be the list showing these rows.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.view.MyImageView;
import teltetia.qt.view.NonTownsmanCallDialog;

public final class CallRecordAdapter extends ArrayAdapter<Townsman> {
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	private Townsman currentItem = null;
	CallRecordViewHolder holder = null;
	/**
	 * loadingDialog is assigned by UserInfoQueryTask and infoDialog by CallRecordClickListener,
	 * both through package-private access.
	 */
	LoadingDialog loadingDialog;
	NonTownsmanCallDialog infoDialog = null;
	Context context;
	ListView listView;
	
	public CallRecordAdapter(Context context, List<Townsman> items, ListView listView) {
		super(context, 0, items);
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = new ImageLoader();
		this.listView = listView;
	}
	
	@Override
	public long getItemId(int position) {
		// Every position reports the same id of 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		if (convertView == null) {
			holder = new CallRecordViewHolder(this);
			convertView = inflater.inflate(R.layout.record_row_content, null);
			holder.nicknameView = (TextView)convertView.findViewById(R.id.nicknameText);
			holder.avatarView = (MyImageView)convertView.findViewById(R.id.avatarImage);
			holder.timeView = (TextView)convertView.findViewById(R.id.timeText);
			holder.dateView = (TextView)convertView.findViewById(R.id.dateText);
			holder.callRowLayout = (LinearLayout)convertView.findViewById(R.id.callRowLayout);
			holder.smsRowLayout = (LinearLayout)convertView.findViewById(R.id.rowLayout);
			convertView.setTag(holder);
		}else {
			holder = (CallRecordViewHolder)convertView.getTag();
		}

		currentItem = getItem(position);
		holder.nicknameView.setText(currentItem.getNickname());
		holder.timeView.setText(currentItem.getTime());
		holder.dateView.setText(currentItem.getDate());
		
		// show the date header only on the first record of each day
		if(position!=0&&currentItem.getDate().equals(this.getItem(position-1).getDate())){
			holder.dateView.setVisibility(View.GONE);
		}else{
			holder.dateView.setVisibility(View.VISIBLE);
		}
		
		// A user id of "0" gets the fixed default avatar and no image request.
		if(!currentItem.getUserId().equals("0")){
			// The picture-path tag lets the image callback find this view later. A recycled row is
			// retagged, so a late image for its previous record no longer lands here unless the
			// paths match.
			holder.avatarView.setTag(currentItem.getPicPath());
			Drawable drawable = imageLoader.loadDrawable(currentItem.getPicPath(), null, holder.avatarView, 0,
					new CallRecordImageCallback(this));
			// A null result falls back to a placeholder chosen by sex: "0" picks the male one and
			// any other value the female one.
			if (drawable == null) {
				if(currentItem.getSex().equals("0")){
					holder.avatarView.setBackgroundResource(R.drawable.male_avatar);
				}else{
					holder.avatarView.setBackgroundResource(R.drawable.female_avatar);
				}
			}else{
				holder.avatarView.setBackgroundDrawable(drawable);
			}
		}else{
			holder.avatarView.setBackgroundResource(R.drawable.townsman_default_avatar);
		}
		
		holder.callRowLayout.setTag(currentItem);
		holder.callRowLayout.setOnClickListener(new CallRecordClickListener(this));
		
		holder.smsRowLayout.setTag(currentItem);
		holder.smsRowLayout.setOnClickListener(new UserInfoClickListener(this));
	
		return convertView;
	}
	
}
