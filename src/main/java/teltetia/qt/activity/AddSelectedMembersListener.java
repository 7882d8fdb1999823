/*
 * Click handler that collects checked rows that are not already group members and starts
 * AddMembersTask for them. A null or empty checkedMap shows a toast instead.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.bean.Townsman;

final class AddSelectedMembersListener implements View.OnClickListener {
	final ChooseFellows2Add2GroupActivity_AddMember owner;

	AddSelectedMembersListener(ChooseFellows2Add2GroupActivity_AddMember owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.mode = 0;
		if (owner.checkedMap != null && owner.checkedMap.size() > 0) {
			Townsman townsman = null;
			if (owner.checkedMap.size() > 0 && owner.allMembers.size() > 0) {
				owner.selectedMembers.clear();
				// Keys are read as positions 0..size-1 in allMembers. For example, rows 0 and 2
				// checked, with row 2 already in selectedMembers2, give mode 1 and send one
				// person; mode 0 sends nothing.
				for (int i = 0; i < owner.checkedMap.size(); i++) {
					if (owner.checkedMap.get(i).booleanValue()) {
						townsman = (Townsman) owner.allMembers.get(i);
						if (!owner.selectedMembers2.contains(townsman)) {
							owner.selectedMembers.add(townsman);
							owner.mode++;
						}
					}
				}
				if (owner.mode > 0) {
					new AddMembersTask(owner).execute(new String[0]);
				} else {
					owner.selectedMembers.clear();
				}
			}
		} else {
			Toast.makeText(owner.context, "您还没有可供选择的好友", Toast.LENGTH_LONG)
					.show();
		}
	}
}
