/*
 * List adapter that shows each job tag name from RegisterChooseJobsMarkActivity.markNames next to
 * a checkbox. Checked state lives in the static selectedMap, keyed by row position. The
 * constructor rebuilds that map from the activity's savedIds and selectedIds, getView paints each
 * row from it, and JobMarkConfirmListener later reads it to collect the choice. Rows are recycled
 * by storing a JobMarkViewHolder as each view's tag.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.HashMap;

import teltetia.qt.R;

final class JobMarkAdapter extends BaseAdapter {
    /**
     * Holds whichever holder getView handled most recently; it is reset on every call.
     */
    JobMarkViewHolder holder;
    final RegisterChooseJobsMarkActivity activity;

    public JobMarkAdapter(RegisterChooseJobsMarkActivity registerchoosejobsmarkactivity, Context context) {
        activity = registerchoosejobsmarkactivity;
        // Replaces the activity's context with the one passed in; getView inflates layouts and
        // reads colours through activity.context.
        activity.context = context;
        // Must run after activity is assigned, because it reads markNames, savedIds and
        // selectedIds from it.
        initCheckedStates();
    }

	/**
	 * Builds a fresh selectedMap. If savedIds is empty, every position maps to false. Otherwise,
	 * when selectedIds has entries, each position starts false and becomes true if any trimmed
	 * entry parses to that index; for example, selectedIds {"0", " 2"} marks rows 0 and 2. If
	 * savedIds is non-empty but selectedIds is empty, no keys are added.
	 */
	private void initCheckedStates() {
		RegisterChooseJobsMarkActivity.selectedMap = new HashMap<Integer,Boolean>();
		for(int i=0;i<this.activity.markNames.length;i++){
			if("".equals(this.activity.savedIds)){
				RegisterChooseJobsMarkActivity.selectedMap.put(i, false);
			}else if(activity.selectedIds.length>0){
				RegisterChooseJobsMarkActivity.selectedMap.put(i, false);
				for(int j=0;j<activity.selectedIds.length;j++){
					if(i == Integer.parseInt(activity.selectedIds[j].toString().trim()))
						RegisterChooseJobsMarkActivity.selectedMap.put(i, true);
				}
			}
		}
	}

	@Override
	public final boolean areAllItemsEnabled() {
		// Tells the list that not every row is enabled.
		return false;
	}

	@Override
	public final int getCount() {
		return this.activity.markNames.length;
	}

	@Override
	public final Object getItem(final int position) {
		// The item is its own position, matching the integer keys used in selectedMap.
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View paramView,
			final ViewGroup paramViewGroup) {
        holder = null;
		// With no view to recycle, a row is inflated and its two views are cached in a new holder;
		// otherwise the holder stored in the tag is reused.
		if (paramView == null) {
            holder = new JobMarkViewHolder(activity);
			paramView = LayoutInflater.from(this.activity.context).inflate(
					R.layout.item_category, null);
			holder.label = ((TextView) paramView
					.findViewById(R.id.id_category_name));
			holder.checkBox = ((CheckBox) paramView
					.findViewById(R.id.checkbox));
			// The checkbox does not take clicks itself; in this adapter its state is always set
			// from selectedMap.
			holder.checkBox.setClickable(false);
			paramView.setTag(holder);
		} else {
			holder = ((JobMarkViewHolder) paramView.getTag());
		}
		// Any exception while binding, such as unboxing a missing map entry for a position, is
		// caught and ignored, and the row is returned with whatever it already showed.
		try {
			holder.label.setText(this.activity.markNames[position]);
			holder.checkBox.setChecked(RegisterChooseJobsMarkActivity.selectedMap
					.get(position));
			// Checked rows get the checked background and white text, while unchecked rows get the
			// selector background and dark blue text.
			if (holder.checkBox.isChecked()) {
				holder.label
						.setBackgroundResource(R.drawable.category_checked_bg);
				holder.label.setTextColor(this.activity.context
						.getResources().getColor(R.color.white));
			} else {
				holder.label
						.setBackgroundResource(R.drawable.category_selector_bg);
				holder.label.setTextColor(this.activity.context
						.getResources().getColor(R.color.default_dark_blue));
			}
		} catch (Exception localException) {
		}
		return paramView;
	}
}
