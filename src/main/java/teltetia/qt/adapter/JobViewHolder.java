/*
 * Caches the date header and five text views of one job row, so JobsAdapter looks them up once per
 * inflated view.
 */
package teltetia.qt.adapter;

import android.widget.TextView;

public final class JobViewHolder {
	public TextView timeHeader;
	public TextView jobNameView;
	public TextView beginTimeView;
	public TextView workAreaView;
	public TextView payView;
	public TextView browseCountView;
	final JobsAdapter adapter;

	public JobViewHolder(JobsAdapter total)
	{
	  adapter = total;
	}
}
