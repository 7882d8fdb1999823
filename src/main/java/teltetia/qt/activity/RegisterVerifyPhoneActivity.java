package teltetia.qt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

import teltetia.qt.R;
import teltetia.qt.broadcast.SmsObserver;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.DialogHelper;
import teltetia.qt.commond.Dialogs;
import teltetia.qt.view.LoadingDialog;

/**
 * 注册时，输入手机号  的页面
 * 
 */
public class RegisterVerifyPhoneActivity extends Activity {

    /**
     * Static flag read and cleared in onResume. Setting it makes this screen finish the next time
     * it resumes.
     */
    public static boolean finishRequested = false;
    
    EditText phoneEdit;
    Button submitButton;
    Context context;
    LoadingDialog loadingDialog;

    String phoneText;
    
    private TextView titleText;
    private SmsObserver smsObserver;
    private ContentResolver resolver;

    Dialog verifyDialog;
    
    Timer countdownTimer;
    /**
     * 60 means no countdown is running. startPhoneVerify schedules a timer only at this value, and
     * showPhoneConfirmDialog puts it back to 60.
     */
    int countdownSeconds = 60;

    /**
     * 显示验证中的对话框，并在倒计时未开始时启动每秒一次的计时器
     */
    static void startPhoneVerify(RegisterVerifyPhoneActivity activity) {
        // Without a network only a toast is shown; no dialog or timer is created.
        if (CommonUtil.isNetworkConnected(activity.context)) {
            activity.verifyDialog = Dialogs.showProgressDialog((Activity) activity.context, "手机验证中...");
            // Non-cancelable, so Back cannot dismiss the dialog while verification runs.
            activity.verifyDialog.setCancelable(false);
            // A countdown already in progress keeps its timer, so a second call does not schedule
            // another CountdownTask.
            if (activity.countdownSeconds == 60) {
                try {
                    activity.countdownTimer = new Timer();
                    // The first tick runs at once, then every 1000 ms on the Timer's thread.
                    activity.countdownTimer.schedule(new CountdownTask(activity), 0, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            CommonUtil.showNoNetworkToast(activity.context);
        }
    }

    /**
     * 停止倒计时，关闭验证对话框，并让用户确认填写的手机号
     */
    static void showPhoneConfirmDialog(RegisterVerifyPhoneActivity activity) {
        // countdownTimer must already exist, which means startPhoneVerify has run with a network;
        // otherwise this call throws NullPointerException.
        activity.countdownTimer.cancel();
        // Resetting to 60 lets the next startPhoneVerify schedule a fresh countdown.
        activity.countdownSeconds = 60;
        if (activity.verifyDialog != null && activity.verifyDialog.isShowing()) {
            activity.verifyDialog.dismiss();
        }
        // The number is trimmed before it is shown and handed to ConfirmRegisterListener.
        String phone = activity.phoneEdit.getText().toString().trim();
        String message = "您填写的手机号为：" + phone;
        ConfirmRegisterListener confirmListener = new ConfirmRegisterListener(activity, phone);
        RewritePhoneListener rewriteListener = new RewritePhoneListener(activity);
        Dialogs.showTwoButtonDialog((Activity) activity.context, message, "确认并注册", confirmListener,
                "重新填写", rewriteListener);
    }
    
    /**
     * PhoneCheckTask: the code is on its way, so the wait for its SMS starts.
     */
    void startVerification() {
        startPhoneVerify(this);
    }

    /**
     * The code did not arrive in time or did not match: while a verification runs, the user
     * confirms the number instead.
     */
    void onVerifyFailed() {
        // Acts only once the countdown has dropped below 60, that is, while a verification is
        // under way.
        if (countdownSeconds < 60) {
            showPhoneConfirmDialog(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        this.setContentView(R.layout.activity_register_verifyphonenumer);
        context = this;
        titleText = (TextView) findViewById(R.id.text_title);
        titleText.setText("账户");
        submitButton = (Button) findViewById(R.id.button_left);
        submitButton.setText("提交");
        submitButton.setVisibility(View.INVISIBLE);
        phoneEdit = (EditText) findViewById(R.id.edittext_mobilephone_input);
        phoneEdit.addTextChangedListener(new PhoneNumberWatcher(this));
        
        Uri uri = Uri.parse("content://sms");
        RegisterHandler registerHandler = new RegisterHandler(this);
        smsObserver = new SmsObserver(this, registerHandler, "1");
        resolver = getContentResolver();
        resolver.registerContentObserver(uri, true, smsObserver);
        
        submitButton.setOnClickListener(new PhoneVerifyClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resolver.unregisterContentObserver(smsObserver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A count from 1 to 59 means verification is running, and Back does nothing. At 60
                // or 0, DialogHelper shows its dialog. The key is consumed in both cases.
                if (countdownSeconds < 60 && countdownSeconds > 0) {
                    
                } else {
                    DialogHelper.showDialog(context);
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onPause() {
        CommonCTQT.dismissQuietly(loadingDialog);
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
        // A completed auto-login replaces this screen with MainActivity.
        if (WelcomeActivity.autoLoggedIn) {
            this.startActivity(new Intent(context, MainActivity.class));
            finish();
        }
        if (finishRequested) {
            // Cleared before finishing so the request applies only once.
            finishRequested = false;
            finish();
        }
    }
}
