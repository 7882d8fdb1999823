package teltetia.qt.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.tsz.afinal.FinalBitmap;

import java.util.ArrayList;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.MyImageView;

/**
 * Rows of the group-building picker: avatar, name and a check mark per row. The current user and
 * the townsman the group starts from are always in the group, so their rows cannot be tapped.
 */
final class TownsmanAdapter2 extends ArrayAdapter<Townsman> {
	final ChooseFellows2Add2GroupActivity_BuildGroup owner;
	ListView listView;
	private final LayoutInflater inflater;

	TownsmanAdapter2(ChooseFellows2Add2GroupActivity_BuildGroup owner, Context context,
			ArrayList<Townsman> items, ListView listView) {
		super(context, 0, items);
		this.owner = owner;
		this.listView = listView;
		inflater = LayoutInflater.from(context);
		// getView reads checkedMap, so it is filled before the first row is shown.
		ChooseFellows2Add2GroupActivity_BuildGroup.initCheckedMap(owner);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public final boolean isEnabled(int position) {
		return !owner.selectedMembers.contains(owner.allMembers.get(position));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FellowViewHolder holder;
		if (convertView == null) {
			holder = new FellowViewHolder(owner);
			convertView = inflater.inflate(R.layout.view_townsman_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.avatarView = (MyImageView) convertView.findViewById(R.id.iv_avatar);
			holder.checkView = (ImageView) convertView.findViewById(R.id.cb_townsman_name);
			convertView.setTag(holder);
		} else {
			holder = (FellowViewHolder) convertView.getTag();
		}
		Townsman townsman = getItem(position);
		if ("".equals(townsman.getRemark()))
			holder.nameView.setText(townsman.getNickname());
		else
			holder.nameView.setText(townsman.getRemark());
		String picPath = CommonCTQT.normalizePicPath(townsman.getPicPath());
		if ("".equals(picPath) || "0".equals(picPath) || "1".equals(picPath)) {
			holder.avatarView.setImageResource("0".equals(townsman.getSex()) ? R.drawable.face_shnv
					: R.drawable.face_shna);
		} else {
			FinalBitmap.create(getContext()).display(holder.avatarView, picPath);
		}
		Boolean checked = owner.checkedMap.get(Integer.valueOf(position));
		holder.checkView.setVisibility(checked != null && checked.booleanValue() ? View.VISIBLE
				: View.INVISIBLE);
		return convertView;
	}
}
