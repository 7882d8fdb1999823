/*
 * Menu-button listener for CommMessageActivity: a click shows the activity's menu, which must
 * already exist by the first click.
 */
package teltetia.qt.activity;

import android.view.View;

final class CommMessageMenuClickListener implements View.OnClickListener
{
	// 变量声明:activity为当前Activity
	final CommMessageActivity activity;

	CommMessageMenuClickListener(CommMessageActivity activity)
	{
		this.activity = activity;
	}
	// 单击Menu按钮响应方法
	public final void onClick(View paramView)
	{
		this.activity.menu.show();
	}
}
