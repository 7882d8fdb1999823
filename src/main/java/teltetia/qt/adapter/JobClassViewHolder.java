/*
 * Caches the title, count, badge and arrow views of one inflated job-category row.
 */
package teltetia.qt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class JobClassViewHolder {

	final JobClassAdapter adapter;

	public JobClassViewHolder(JobClassAdapter adapter) {
		this.adapter = adapter;
	}
	
	public TextView titleView;
	public TextView countView;
	public TextView badgeView;
	public ImageView arrowView;
}
