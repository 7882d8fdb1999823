/*
 * Click handler for the business-info handle button that reads two stored flags through CommonUtil
 * and then shows the prompt dialog, sends the request, or does nothing.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;

final class BusinessInfoHandleClickListener
    implements View.OnClickListener
{
    final BusinessInfoActivity activity;

    BusinessInfoHandleClickListener(BusinessInfoActivity businessinfoactivity)
    {
        activity = businessinfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        String s = CommonUtil.getLxqOrder(activity.context);
        String s1 = CommonUtil.getLxqBook(activity.context);
        // Nothing happens when the order flag is "2" or the book flag is "1". Otherwise an order
        // flag of "0" shows the dialog in mode "0", and any other value sends the business id
        // through BusinessInfoHandleTask when the network is up.
        if(!"2".equals(s) && !"1".equals(s1))
            if("0".equals(s))
            {
                BusinessInfoHandleDialog businessinfohandledialog = new BusinessInfoHandleDialog(activity, activity.context, "0");
                businessinfohandledialog.show();
            } else
            if(CommonUtil.isNetworkConnected(activity.context))
            {
                String as[] = new String[1];
                as[0] = activity.business.getBusinessId();
                (new BusinessInfoHandleTask(activity)).execute(as);
            } else
            {
                CommonUtil.showNoNetworkToast(activity.context);
            }
    }
}
