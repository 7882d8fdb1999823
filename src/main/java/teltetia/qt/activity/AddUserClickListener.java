/*
 * Click handler that starts a QuitGroupTask for the held AddUser2GroupActivity and passes an empty
 * String array, so execute receives no parameters.
 */
package teltetia.qt.activity;

import android.view.View;

final class AddUserClickListener implements View.OnClickListener {

           final AddUser2GroupActivity addUser2GroupActivity;

           AddUserClickListener(AddUser2GroupActivity addUser2GroupActivity1) {
               addUser2GroupActivity = addUser2GroupActivity1;
           }

           public final void onClick(View view) {
               (new QuitGroupTask(addUser2GroupActivity)).execute(new String[0]);
           }
       }
