/*
 * Text watcher for the second family phone field that shows a toast when the field already holds
 * 12 characters and the user edits it again.
 */
package teltetia.qt.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

 final class SetFamilyPhone2Watcher implements TextWatcher{
    SetFamilyPhone2Watcher(SetFamilyActivity setfamilyactivity) {
        activity = setfamilyactivity;
    }

    public void afterTextChanged(Editable s) {
    	
    }

     public void beforeTextChanged(CharSequence s,int start,int count, int after) {

        // This runs before the edit is applied, so any edit at 12 characters, including a
        // deletion, triggers the toast. It only warns and does not block the change.
        if(activity.phoneEdit2.getText().length() == 12){
            Toast.makeText(activity.context, "电话号码不能再输入", Toast.LENGTH_SHORT).show();
            }
        }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
   final SetFamilyActivity activity;
};
