/*
 * Opens the add-member screen for the current group on click. It passes the instance's groupId and
 * the static groupName, and starts the screen for a result with request code 5.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class AddUserClickListener2 implements View.OnClickListener {
    final GroupTalkTure_Cus_Activity activity;

    AddUserClickListener2(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity.activity,
                AddUser2GroupActivity.class);
        intent.putExtra("groupid", this.activity.groupId);
        intent.putExtra("groupname", GroupTalkTure_Cus_Activity.groupName);
        this.activity.startActivityForResult(intent, 5);
    }

}
