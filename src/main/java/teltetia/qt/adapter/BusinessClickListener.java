/*
 * Handles a business row's action button. It reads the BusinessBean from the button's tag and the
 * order and book values through CommonUtil. It does nothing when order is "2" or book is "1", the
 * states BusinessAdapter2 shows as disabled.
 */
package teltetia.qt.adapter;

import android.view.View;

import teltetia.qt.bean.BusinessBean;
import teltetia.qt.commond.CommonUtil;

final class BusinessClickListener
    implements android.view.View.OnClickListener
{
    final BusinessAdapter2 adapter;

    BusinessClickListener(BusinessAdapter2 businessadapter)
    {
        adapter = businessadapter;
    }

    @Override
    public final void onClick(View v)
    {
        BusinessBean businessBean = (BusinessBean) v.getTag();

        String order = CommonUtil.getLxqOrder(adapter.context);
        String book = CommonUtil.getLxqBook(adapter.context);

        if (!"2".equals(order) && !"1".equals(book))
        {
            // Order "0" opens ApplyCardDialog with "0". Any other allowed state registers the
            // business in the background when the network is connected, or shows the no-network
            // toast.
            if ("0".equals(order))
            {
                final ApplyCardDialog dialog = new ApplyCardDialog(adapter, adapter.context, "0");
                dialog.show();
            }
            else
            {
                //登记
                if (CommonUtil.isNetworkConnected(adapter.context))
                {
                    //登记动作
                    BusinessRegisterTask task = new BusinessRegisterTask(adapter);
                    task.execute(new String[] {businessBean.getBusinessId()});
                }
                else
                    CommonUtil.showNoNetworkToast(adapter.context);

            }
        }
    }
}
