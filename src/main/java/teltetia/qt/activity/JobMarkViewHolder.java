/*
 * Caches the checkbox and label of one job tag row, so that JobMarkAdapter can rebind a recycled
 * view without looking the views up again.
 */
package teltetia.qt.activity;

import android.widget.CheckBox;
import android.widget.TextView;

public final class JobMarkViewHolder {
	public CheckBox checkBox;
	public TextView label;
	final RegisterChooseJobsMarkActivity activity;

    public JobMarkViewHolder(RegisterChooseJobsMarkActivity registerchoosejobsmarkactivity) {
        super();
        activity = registerchoosejobsmarkactivity;
    }
}
