/*
 * Row-click listener for the job list of CommJobActivity that takes the clicked JobsBean and
 * starts JobDetailLoadTask with its job id as the only argument.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.JobsBean;

final class CommJobItemClickListener implements AdapterView.OnItemClickListener
{
	// 变量声明
	final CommJobActivity activity;

	CommJobItemClickListener(CommJobActivity paramCommJobActivity)
	{
		this.activity = paramCommJobActivity;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
	    // JobBean声明
		JobsBean localJobBean = (JobsBean) paramAdapterView.getItemAtPosition(paramInt);
		JobDetailLoadTask localTask = new JobDetailLoadTask(this.activity);
		// JobDetailLoadTask reads the id from element 0 of this array.
		String[] arrayOfString = new String[1];
		arrayOfString[0] = localJobBean.getJobId();
		localTask.execute(arrayOfString);
	}
}
