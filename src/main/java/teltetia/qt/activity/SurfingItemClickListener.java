/*
 * Routes taps on the surfing screen's list. Positions -1, 0, 1 and 2 each open a screen, and
 * position 4 starts the recharge flow. For recharge it creates a RechargeHandler on the UI thread,
 * stores it in handler, and then starts CheckOpenStateRunnable. That runnable's reply drives the
 * handler, and RechargeRunnable later posts to the same handler.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.commond.CommonUtil;

/**
 * 条目点击事件
 */
final class SurfingItemClickListener implements AdapterView.OnItemClickListener {
    final SurfingMainActivity activity;
    Handler handler;

    /**
     * The byte argument is ignored; this constructor only calls the private one.
     */
    SurfingItemClickListener(SurfingMainActivity mainActivity, byte byte0) {
        this(mainActivity);
    }

    private SurfingItemClickListener(SurfingMainActivity mainActivity) {
        super();
        activity = mainActivity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (position == -1) {
            Intent intent = new Intent(activity.context, LoginAuthActivity.class);
            activity.startActivity(intent);
        } else if (position == 0) {
            Intent intent = new Intent(activity.context, JifenActivity.class);
            activity.startActivity(intent);
        }else if (position == 1) {
            Intent intent = new Intent(activity.context, BussinessHandleActivity.class);
            activity.startActivity(intent);
        }else if (position == 2) {
            Intent intent = new Intent(activity.context, AppTypeListActivity.class);
            activity.startActivity(intent);
        }

        // Position 3, and any position not listed above, does nothing.
        if (position == 4) {
            if(CommonUtil.isNetworkConnected(activity.context)) {
                // The handler is assigned before the thread starts because the runnable reads it
                // to reply; each tap replaces the previous handler.
                handler = new RechargeHandler(this);
                new Thread(new CheckOpenStateRunnable(this)).start();
            } else {
                CommonUtil.showNoNetworkToast(activity.context);
            }
        }
    }
}
