/*
 * Binds Townsman entries to townsman_row_content rows, reusing inflated rows through a
 * TownsmanViewHolder stored as the row tag. Each bind shows the nickname, any remark, the user tag
 * and an avatar. It gives the row a ProfileClickListener and the call area a
 * CallOrderClickListener, and both read the Townsman back from the view tag. Images arrive through
 * ImageLoader and TownsmanImageCallback, which finds the avatar by its picture-path tag in
 * listView.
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
import teltetia.qt.view.ActivateChatDialog;
import teltetia.qt.view.CustomDialog;
import teltetia.qt.view.MyImageView;
import teltetia.qt.view.NonTownsmanCallDialog;
import teltetia.qt.view.RegionMismatchDialog;

public final class TownsmanAdapter extends ArrayAdapter<Townsman> {
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	private String filterText = "";
	private CustomDialog loadingDialog = null;
	private ActivateChatDialog inviteDialog = null;
	private RegionMismatchDialog noticeDialog = null;
	private NonTownsmanCallDialog infoDialog = null;
	/**
	 * Starts empty. CallOrderClickListener sets it to "1", "2" or "3" just before it opens a
	 * CallConfirmDialog.
	 */
	String orderType = "";
	Context context;
	ListView listView;
	
	public TownsmanAdapter(Context context, List<Townsman> items, ListView listView) {
		super(context, 0, items);
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = new ImageLoader();
		this.listView = listView;
	}
	
	@Override
	public long getItemId(int position) {
		// Unlike the call record and phone book adapters, ids follow the position.
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TownsmanViewHolder holder = null;
		if (convertView == null) {
			holder = new TownsmanViewHolder(this);
			convertView = inflater.inflate(R.layout.townsman_row_content, null);
			holder.nicknameView = (TextView)convertView.findViewById(R.id.nicknameText);
			holder.avatarView = (MyImageView)convertView.findViewById(R.id.avatarImage);
			holder.userTagView = (TextView)convertView.findViewById(R.id.multiFilterText);
			holder.rowLayout = (LinearLayout)convertView.findViewById(R.id.rowLayout);
			holder.callRowLayout = (LinearLayout)convertView.findViewById(R.id.callRowLayout);
			holder.firstLetterView = (TextView) convertView.findViewById(R.id.firstletterText);
			convertView.setTag(holder);
		}else {
			holder = (TownsmanViewHolder)convertView.getTag();
		}

		Townsman townsman = getItem(position);
		// An empty remark shows the bare nickname. Otherwise, for example, nickname "A" with
		// remark "B" displays as "A(B)".
		if("".equals(townsman.getRemark())){
			holder.nicknameView.setText(townsman.getNickname());
		}else{
			holder.nicknameView.setText(townsman.getNickname()+"("+townsman.getRemark()+")");
		}
		String phone = townsman.getPhone();
		holder.userTagView.setText(townsman.getUserTag());
		
		String firstNamePinYin =  townsman.getFirstWord();
		holder.firstLetterView.setText(firstNamePinYin);
		// The first-letter header is filled in but kept hidden on every bind.
		holder.firstLetterView.setVisibility(View.GONE);
		
		// a user id of "0" marks an entry without an account
		if(!townsman.getUserId().equals("0")){
			// The picture-path tag is how TownsmanImageCallback finds this avatar later. A
			// recycled row gets the new path, so late images for its old item miss it unless the
			// paths are equal.
			holder.avatarView.setTag(townsman.getPicPath());
			Drawable drawable = imageLoader.loadDrawable(townsman.getPicPath(), null, holder.avatarView, 0,
					new TownsmanImageCallback(this));
			// A null drawable falls back to a placeholder: sex "0" gives the male avatar, anything
			// else the female one.
			if (drawable == null) {
				if(townsman.getSex().equals("0")){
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
		
		holder.rowLayout.setTag(townsman);
		holder.rowLayout.setOnClickListener(new ProfileClickListener(this));
		
		holder.callRowLayout.setTag(townsman);
		holder.callRowLayout.setOnClickListener(new CallOrderClickListener(this));
		
		return convertView;
	}
	
	
}
