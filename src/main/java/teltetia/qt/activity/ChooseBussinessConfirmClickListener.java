/*
 * Acts on the package the user checked in ChooseBussinessActivity. It records the checked
 * package's id in selectedName and the bean in selectedPackage, then reads userService from the
 * "user_info" preferences. "0" opens BusinessRemindActivity with tip "0". Otherwise the package's
 * isMode chooses an SMS composer, the phone dialer, or a server order through BussinessOrderTask
 * when a network is available. Any other isMode value does nothing.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import teltetia.qt.commond.CommonUtil;

final class ChooseBussinessConfirmClickListener
implements android.view.View.OnClickListener
{

    final ChooseBussinessActivity activity;

    ChooseBussinessConfirmClickListener(ChooseBussinessActivity chooseBussinessActivity)
    {
        activity = chooseBussinessActivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Every index is scanned, so when several entries are true the last one wins; when none is
        // true the selection fields keep their earlier values.
        for(int i = 0; i < ChooseBussinessActivity.checkedMap.size(); i++)
            if(ChooseBussinessActivity.checkedMap.get(i).booleanValue())
            {
                ChooseBussinessActivity.selectedName = activity.packages.get(i).getPackageId();
                activity.selectedPackage = activity.packages.get(i);
            }

        // A missing userService reads as "", which is not "0", so the mode checks run.
        if("0".equals(activity.context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("userService", "")))
        {
            Intent intent = new Intent(activity.context, BusinessRemindActivity.class);
            intent.putExtra("tip", "0");
            activity.startActivity(intent);
        } else
        // mode 1: order by SMS
        if("1".equals(activity.selectedPackage.getIsMode()))
        {
            // For spnumber S this opens "smsto:S" with the package code filled in as the message
            // body.
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse((new StringBuilder("smsto:")).append(activity.selectedPackage.getSpnumber()).toString()));
            intent.putExtra("sms_body", activity.selectedPackage.getCode());
            activity.context.startActivity(intent);
        } else
        // mode 2: order by phone call
        if("2".equals(activity.selectedPackage.getIsMode()))
        {
            // DIAL only fills in the number in the dialer; the user still has to place the call.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.DIAL");
            intent.setData(Uri.parse((new StringBuilder("tel:")).append(activity.selectedPackage.getPhoneOrder()).toString()));
            activity.context.startActivity(intent);
        } else
        // mode 3: order through the server
        if("3".equals(activity.selectedPackage.getIsMode()))
            if(CommonUtil.isNetworkConnected(activity.context))
                (new BussinessOrderTask(activity)).execute(new String[0]);
            else
                CommonUtil.showNoNetworkToast(activity.context);
    }
}
