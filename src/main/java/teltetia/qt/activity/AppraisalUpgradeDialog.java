/*
 * Shows a two-button upgrade prompt over the appraisal screen and decides where the user goes
 * next. Confirm opens VipActivity with the activity's appraisal bean as the "appraisalBean" extra
 * and then finishes the appraisal screen; cancel and the back key only finish it. The constructor
 * builds, labels and sizes the whole dialog, so callers only need to show it.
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
import android.widget.Button;
import android.widget.TextView;

import teltetia.qt.R;

/**
 * 测评升级提示
 */
final class AppraisalUpgradeDialog extends Dialog implements View.OnClickListener {
    final AppraisalActivity activity;
    private Context context;
    private Window window = null;

    private Button confirmButton;
    private Button cancelButton;
    private TextView messageText;
    private TextView titleText;

    public AppraisalUpgradeDialog(AppraisalActivity appraisalActivity,
            Context context) {
        super(context, R.style.CommonDialog);
        activity = appraisalActivity;
        this.context = context;
        // The no-title feature has to be requested before setContentView, because Android throws
        // if it is requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_appraisal_upgrade);
        confirmButton = (Button) findViewById(R.id.button1);
        cancelButton = (Button) findViewById(R.id.button2);

        messageText = (TextView) findViewById(R.id.message1);
        titleText = (TextView) findViewById(R.id.title);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setText("\u7acb\u5373\u5347\u7ea7");
        cancelButton.setText("\u4ee5\u540e\u518d\u8bf4");
        titleText.setText("\u63d0\u793a");
        messageText
                .setText("\u5bf9\u4e0d\u8d77\uff0c\u53ea\u6709\u5305\u6708\u7528\u6237\u624d\u80fd\u62e8\u6253\u3002\u662f\u5426\u73b0\u5728\u7acb\u5373\u5347\u7ea7\u4e3a\u5305\u6708\u7528\u6237");

        // Sizes the dialog from the screen: on a 1280 by 720 display it becomes 512 pixels tall
        // and 684 wide, at offset 0,0 and fully opaque.
        Display display = appraisalActivity.getWindowManager()
                .getDefaultDisplay();
        window = getWindow();
        WindowManager.LayoutParams layoutparams = window.getAttributes();
        layoutparams.x = 0;
        layoutparams.y = 0;
        layoutparams.height = (int) (display.getHeight() * 0.4);
        layoutparams.width = (int) (display.getWidth() * 0.95);
        layoutparams.alpha = 1.0F;
        window.setAttributes(layoutparams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.button1:
            Intent intent = new Intent(activity,
                    VipActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("appraisalBean", activity.appraisal);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // 跳转后同样关闭当前页面
        case R.id.button2:
            activity.finish();
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the whole appraisal screen, not just the dialog; the super call then lets
        // the dialog handle the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
