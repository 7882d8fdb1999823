/*
 * Click handler for building a new group. It gathers checked rows from allMembers into listItems,
 * skipping anyone already in selectedMembers, and starts BuildGroupTask only when at least one
 * person was added. A null or empty checkedMap shows a toast instead.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import teltetia.qt.bean.Townsman;

final class BuildGroupClickListener implements android.view.View.OnClickListener {
	final ChooseFellows2Add2GroupActivity_BuildGroup owner;

	BuildGroupClickListener(ChooseFellows2Add2GroupActivity_BuildGroup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// A null or empty selectedMembers is replaced with a fresh list, so contains below and
		// BuildGroupTask's addAll have a list to work on.
		if (owner.selectedMembers == null
				|| owner.selectedMembers.size() <= 0)
			owner.selectedMembers = new ArrayList<Townsman>();
		owner.mode = 0;
		if (owner.checkedMap != null && owner.checkedMap.size() > 0) {
			Townsman townsman = null;
			if (owner.checkedMap.size() > 0 && owner.allMembers.size() > 0) {
				owner.listItems.clear();
				// mode counts new picks; for example, rows 1 and 3 checked and neither already
				// selected give mode 2.
				for (int i = 0; i < owner.checkedMap.size(); i++) {
					if (owner.checkedMap.get(i).booleanValue()) {
						townsman = (Townsman) owner.allMembers.get(i);
						if (!owner.selectedMembers.contains(townsman)) {
							owner.listItems.add(townsman);
							owner.mode++;
						}
					}
				}
				if (owner.mode > 0) {
					new BuildGroupTask(owner).execute(new String[0]);
				} else {
					owner.listItems.clear();
				}
			}
		} else {
			Toast.makeText(owner.context, "您还没有可供选择的好友", Toast.LENGTH_LONG)
					.show();
		}
	}
}
