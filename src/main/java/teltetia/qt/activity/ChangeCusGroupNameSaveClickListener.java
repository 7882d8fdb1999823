/*
 * Save handler for the group-rename screen that stores the trimmed text of nameEdit in the
 * activity's groupName. It shows a toast when that text is empty and otherwise starts
 * ChangeCusGroupNameTask, which reads groupName back from the activity.
 */
package teltetia.qt.activity;

import android.text.TextUtils;
import android.view.View;

import teltetia.qt.commond.CommonUtil;

final class ChangeCusGroupNameSaveClickListener
    implements View.OnClickListener
{
    final ChangeCusGroupNameActivity activity;

    ChangeCusGroupNameSaveClickListener(ChangeCusGroupNameActivity changecusgroupnameactivity)
    {
        activity = changecusgroupnameactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.groupName = activity.nameEdit.getText().toString().trim();
        if(TextUtils.isEmpty(activity.groupName))
            CommonUtil.showToast(activity.context, "\u7FA4\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A");
        else
            (new ChangeCusGroupNameTask(activity)).execute(new String[0]);
    }
}
