/*
 * When the message adapter reports a data change, reloads the whole message list by starting a
 * fresh CommMessageLoadTask, without creating a new loading dialog.
 */
package teltetia.qt.activity;

import teltetia.qt.adapter.MessageChangeListener;

final class CommMessageRefreshListener implements MessageChangeListener
{
	// 变量声明:
	final CommMessageActivity activity;

	CommMessageRefreshListener(CommMessageActivity commMessageActivity)
	{
		this.activity = commMessageActivity;
	}

	// 列表数据源改变触发事件
	public final void onChanged()
	{
		new CommMessageLoadTask(this.activity).execute(new String[0]);
	}
}
