package teltetia.qt.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.view.MyImageView;

/**
 * Row adapter over allMembers with a check mark per row. Rows already in selectedMembers2 are
 * disabled.
 */
final class MemberAdapter extends ArrayAdapter<Townsman> {
	private Context context;

	ListView listView;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	int age;
	final ChooseFellows2Add2GroupActivity_AddMember owner;

	public MemberAdapter(
			ChooseFellows2Add2GroupActivity_AddMember owner,
			Context context, List<Townsman> items, ListView listView) {
		super(context, 0, items);
		this.owner = owner;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService("layout_inflater");
		this.listView = listView;
		imageLoader = new ImageLoader();
		// Runs before any getView call, and getView unboxes checkedMap.get(position), so a value
		// must exist for each shown position.
		ChooseFellows2Add2GroupActivity_AddMember.initCheckedMap(owner);
	}

	@Override
	public final boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, matching the checkedMap keys.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {
		MemberViewHolder holder;
		if (convertView == null) {
			holder = new MemberViewHolder(owner);
			convertView = inflater.inflate(
					R.layout.view_townsman_list_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_name);
			holder.avatarView = (MyImageView) convertView
					.findViewById(R.id.iv_avatar);
			holder.checkView = (ImageView) convertView
					.findViewById(R.id.cb_townsman_name);
			convertView.setTag(holder);
		} else {
			holder = (MemberViewHolder) convertView.getTag();
		}
		final Townsman user = getItem(position);

		// The remark is shown instead of the nickname unless it is the empty string.
		if ("".equals(user.getRemark()))
			holder.nameView.setText(user.getNickname());
		else
			holder.nameView.setText(user.getRemark());
		Calendar cal = Calendar.getInstance();
		// age is the current year minus the first four characters of the birthday. A birthday of
		// four characters or fewer, or a year not in the past, leaves age at 0. A non-numeric
		// prefix throws NumberFormatException.
		int birth = Integer.valueOf(cal.get(Calendar.YEAR)).intValue();
		age = 0;
		if (user.getBirthday().toString().length() > 4)
			if (birth
					- Integer.valueOf(user.getBirthday().substring(0, 4))
							.intValue() > 0) {
				age = birth
						- Integer.valueOf(
								user.getBirthday().substring(0, 4)).intValue();
			} else
				age = 0;
		// The picture path tag lets the image callback find this row later. Recycled rows are
		// retagged, so late images for the previous user miss.
		holder.avatarView.setTag(user.getPicPath());
		Drawable cachedImage = imageLoader.loadDrawable(user.getPicPath(), null,
				holder.avatarView,
				Integer.valueOf(0), new TownsmanImageCallback(this));
		// With no cached image, sex "0" gets one placeholder face and any other value gets the
		// other.
		if (cachedImage == null) {
			if (user.getSex().equals("0"))
				holder.avatarView
						.setBackgroundResource(R.drawable.face_shnv);
			else
				holder.avatarView
						.setBackgroundResource(R.drawable.face_shna);
		} else {
			holder.avatarView.setBackgroundDrawable(cachedImage);
		}
		// 0 is VISIBLE and 4 is INVISIBLE, so a hidden check mark still keeps its space in the
		// row.
		if (((Boolean) owner.checkedMap.get(Integer.valueOf(position)))
				.booleanValue())
			holder.checkView.setVisibility(View.VISIBLE);
		else
			holder.checkView.setVisibility(View.INVISIBLE);
		return convertView;
	}

	@Override
	public final boolean isEnabled(int position) {
		Townsman membster = (Townsman) owner.allMembers.get(position);
		if (owner.selectedMembers2 != null
				&& owner.selectedMembers2.size() > 0) {
			// Existing members cannot be selected. With no existing members, the default behaviour
			// applies.
			return !owner.selectedMembers2.contains(membster);
		} else {
			return super.isEnabled(position);
		}
	}
}
