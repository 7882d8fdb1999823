package teltetia.qt.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import teltetia.qt.R;
import teltetia.qt.bean.GroupBean;

/**
 * One row per group of the user: its name and member count.
 */
final class GroupAdapter extends BaseAdapter {
	final ChooseGroupsToShareActivity activity;

	GroupAdapter(ChooseGroupsToShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.groups.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.groups.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = activity.inflater.inflate(R.layout.choose_groups_share_item, null);
		GroupBean group = activity.groups.get(position);
		((TextView) convertView.findViewById(R.id.share_group_name)).setText(group.getGroupName());
		((TextView) convertView.findViewById(R.id.share_group_count)).setText(group.getMemberCount() + "人");
		return convertView;
	}
}
