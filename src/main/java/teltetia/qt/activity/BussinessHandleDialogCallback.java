/*
 * Confirm callback for the business-handle screen that commits "lxqBook" as "1" in the "user_info"
 * preferences and then reloads the business list with BussinessHandleLoadTask.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.SharedPreferences;

import teltetia.qt.adapter.RefreshCallback;

final class BussinessHandleDialogCallback
    implements RefreshCallback
{
    final BussinessHandleActivity activity;

    BussinessHandleDialogCallback(BussinessHandleActivity bussinesshandleactivity)
    {
        activity = bussinesshandleactivity;
    }

    @Override
    public final void onConfirm()
    {
        SharedPreferences.Editor editor = activity.context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        editor.putString("lxqBook", "1");
        // commit writes synchronously, so the flag is stored before the reload starts.
        editor.commit();
        (new BussinessHandleLoadTask(activity)).execute(new String[0]);
    }
}
