/*
 * Row-click listener for CommMessageActivity that opens CommMessageInfoActivity, passing the
 * clicked message as a Serializable under the key "commMessageBean".
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.CommMessageBean;

final class CommMessageItemClickListener implements AdapterView.OnItemClickListener
{
	// 变量声明
	final CommMessageActivity activity;

	CommMessageItemClickListener(CommMessageActivity commMessageActivity)
	{
		this.activity = commMessageActivity;
	}

	// 列表项目单击事件
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// CommMessageBean声明
		CommMessageBean localCommMessageBean = (CommMessageBean) paramAdapterView.getItemAtPosition(paramInt);
		Intent localIntent = new Intent(activity.context, CommMessageInfoActivity.class);
		Bundle localBundle = new Bundle();
		// The key "commMessageBean" must match what CommMessageInfoActivity reads, and
		// CommMessageBean has to be Serializable for putSerializable.
		localBundle.putSerializable("commMessageBean", localCommMessageBean);
		localIntent.putExtras(localBundle);
		activity.startActivity(localIntent);
	}
}
