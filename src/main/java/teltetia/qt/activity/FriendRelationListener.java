/*
 * Applies a relation choice made on a row: it updates the friend at that position locally,
 * refreshes the adapter, then reports the choice through CommonCTQT by user id.
 */
package teltetia.qt.activity;

import teltetia.qt.adapter.RelationChangeListener;
import teltetia.qt.commond.CommonCTQT;

final class FriendRelationListener implements RelationChangeListener{

	// 变量声明:
	final CommondFriendActivity activity;

	FriendRelationListener(CommondFriendActivity commondfriendactivity)
	{
		activity = commondfriendactivity;
	}

	@Override
	public void onRelationChanged(int position, String state) {
		// Only state "1" counts as accepting; any other value, null included, marks the row "2"
		// and reports a rejection.
		if ("1".equals(state))
			{
				activity.friends.get(position).setRelation("1");
				activity.adapter.notifyDataSetChanged();
				CommonCTQT.markRecommendedAsFriend(activity.context, activity.friends.get(position).getUserId());
			}
		 else 
			{
				activity.friends.get(position).setRelation("2");
				activity.adapter.notifyDataSetChanged();
				CommonCTQT.markRecommendationRejected(activity.context, activity.friends.get(position).getUserId());
			}
	}
}
