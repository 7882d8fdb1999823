/*
 * Opens AppInfoActivity for the tapped app, passing the row's app URL as the string extra "url".
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.AppTypeBean;

/**
 * 点击应用，进入应用下载介绍页面
 */
final class AppTypeListItemClickListener implements AdapterView.OnItemClickListener {
    final AppTypeListActivity activity;

    AppTypeListItemClickListener(AppTypeListActivity appTypeListActivity) {
        activity = appTypeListActivity;
    }


    public void onItemClick(AdapterView<?> adapterview, View view, int position,
            long arg3) {
        // Items come from the list adapter and must be AppTypeBean instances; a null app URL is
        // put into the extra as it is.
        AppTypeBean appTypeBean = (AppTypeBean) adapterview
                .getItemAtPosition(position);
        Intent intent = new Intent(activity.context, AppInfoActivity.class);
        intent.putExtra("url", appTypeBean.getAppUrl());
        activity.startActivity(intent);
    }
}
