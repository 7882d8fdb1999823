/*
 * Holds the icon and title views of one work-age row, so WorkAgeAdapter can reuse them without
 * repeated lookups.
 */
package teltetia.qt.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class WorkAgeViewHolder {
	// 变量声明
	public ImageView iconView;
	TextView nameView;
	final ChooseWorkAgeActivity activity;

	public WorkAgeViewHolder(ChooseWorkAgeActivity activity) {
		this.activity = activity;
	}
}
