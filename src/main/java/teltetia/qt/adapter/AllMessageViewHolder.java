/*
 * Holds the child views of one list row so an adapter can fill a reused row without looking them
 * up again, along with the JobListAdapter passed in.
 */
package teltetia.qt.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class AllMessageViewHolder {
    public TextView nameText;
    public TextView infoText;
    public TextView picView;
	public LinearLayout timeLayout;
	public TextView countText;
	final JobListAdapter outer;
	
	public AllMessageViewHolder(JobListAdapter outer) {
		this.outer = outer;
	}
	
}
