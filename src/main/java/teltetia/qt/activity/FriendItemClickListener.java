/*
 * Row-click listener for the recommended-friend list: it takes the clicked Townsman and starts
 * QueryTownsmanTask with that user's id as its only argument.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.Townsman;

final class FriendItemClickListener implements AdapterView.OnItemClickListener
{
	// 变量声明
	final CommondFriendActivity activity;

	FriendItemClickListener(CommondFriendActivity commondfriendactivity)
	{
		activity = commondfriendactivity;
	}
	//列表项目单击事件
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
	    // TownsmanBean声明
		Townsman localTownsman = (Townsman) paramAdapterView.getItemAtPosition(paramInt);
		// The cast assumes the adapter's items are Townsman objects.
		new QueryTownsmanTask(activity).execute(new String[] {localTownsman.getUserId()});
	}
}
