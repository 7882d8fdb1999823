package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.GroupBean;
import teltetia.qt.bean.QunAllMessageBean;

/**
 * A home row: type 0 the hometown group chat, 3 daily picks, 4 fiction, 6 an own group, any other
 * a friend chat (the friend is looked up locally first, then on the server).
 */
final class MessageRowClickListener implements AdapterView.OnItemClickListener {
	final MessageActivity activity;

	MessageRowClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		QunAllMessageBean bean = activity.groups.get(position);
		String type = bean.getType();
		Intent intent = new Intent();
		if ("0".equals(type)) {
			intent.setClass(activity.context, GroupTalkTureActivity.class);
		} else if ("3".equals(type) || "4".equals(type)) {
			intent.setClass(activity.context, TodayHeadActivity.class);
			intent.putExtra("maintype", type);
		} else if ("6".equals(type)) {
			GroupBean group = new GroupBean();
			group.setGroupId(bean.getAllId());
			group.setGroupName(bean.getAll_name());
			group.setPicPath(bean.getAll_pic());
			Bundle bundle = new Bundle();
			bundle.putSerializable("groupbean", group);
			intent.setClass(activity.context, GroupTalkTure_Cus_Activity.class);
			intent.putExtras(bundle);
		} else {
			new SearchUserLocalTask(activity).execute(bean.getAllId());
			return;
		}
		activity.startActivity(intent);
	}
}
