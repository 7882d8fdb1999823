/*
 * Lets the user pick one of activity.appraisal's order packages and continue to SendVipActivity.
 * The constructor builds the list with an OrderPackageAdapter, which resets
 * VipActivity.checkedStates, and sizes the window against the display. Item clicks keep at most
 * one entry true in that shared map. The confirm button then starts SendVipActivity with the
 * appraisal and the chosen package, while cancel and the back key both finish the host activity.
 */
package teltetia.qt.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;

import teltetia.qt.R;

/**
 * 选择套餐 alert Dialog.
 */
final class OrderPackageDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    final VipActivity activity;

    private Window window = null;
    private Button confirmButton;
    private Button cancelButton;
    private Context context;
    private TextView titleView;
    private ListView listView;
    OrderPackageAdapter adapter;

    /**
     * Create a Dialog to chose order-packages.
     * @param activity the host activity
     * @param context the current context
     */
    public OrderPackageDialog(VipActivity activity, Context context) {
        super(context, R.style.MyDialog);

        this.activity = activity;
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_order_package);

        confirmButton = (Button) findViewById(R.id.ok_btn);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        titleView = (TextView) findViewById(R.id.title_tv);
        listView = (ListView) findViewById(R.id.order_package_listView);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        confirmButton.setText("确定");
        cancelButton.setText("取消");
        titleView.setText("选择套餐类型");

        // Sets Adapter.
        adapter = new OrderPackageAdapter(activity, this.context, activity.appraisal.getOrderPackageBeans(), listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        Display display = activity.getWindowManager().getDefaultDisplay();
        window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The window takes half the display height and 95% of its width; on a 1920x1080 display
        // that is 960 by 1026 pixels.
        lp.height = (int) (display.getHeight() * 0.5);
        lp.width = (int) (display.getWidth() * 0.95);
        lp.alpha = 1;
        window.setAttributes(lp);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                // Positions in checkedStates match indexes in getOrderPackageBeans(), so the
                // checked index picks the bean passed on. If nothing is checked, no activity
                // starts and the dialog stays open.
                for (int i = 0; i < VipActivity.checkedStates.size(); i++) {
                    boolean checked = VipActivity.checkedStates.get(i);

                    if (checked) {
                        Intent intent = new Intent(activity, SendVipActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("appraisalBean", activity.appraisal);
                        // This cast requires the package bean to be Serializable.
                        bundle.putSerializable("orderPackageBean", (Serializable) activity.appraisal.getOrderPackageBeans().get(i));
                        intent.putExtras(bundle);

                        activity.startActivity(intent);
                        activity.finish();
                    }
                }

                break;
            case R.id.cancel_btn:
                // Cancel finishes the host activity rather than only dismissing the dialog.
                activity.finish();

                break;
            default:
                break;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The tapped row's ViewHolder comes from the tag set in OrderPackageAdapter.getView.
        // Toggling its checkbox gives the new state for this position.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.checkBox.toggle();

        // Any other checked position is cleared and the list redrawn. For example, with index 1
        // checked and position 3 tapped, index 1 becomes false and position 3 is then stored as
        // true. Tapping the checked row again toggles it off, leaving none selected.
        for (int index = 0; index < VipActivity.checkedStates.size(); index++) {
            boolean checked = VipActivity.checkedStates.get(index);

            if (checked) {
                if (position != index) {
                    VipActivity.checkedStates.put(index, false);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        VipActivity.checkedStates.put(position, holder.checkBox.isChecked());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the host activity, and the default handling still runs afterwards
        // through super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
