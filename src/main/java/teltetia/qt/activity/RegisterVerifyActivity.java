/*
 * Registration form with phone, SMS code and two password fields. onCreate starts
 * VerifyActivityRunnable on a background thread and hides the header login button. It then wires
 * the back, login, resend and status buttons to listener objects that receive this activity and
 * use its package-visible fields. On resume, a completed auto-login sends the user to MainActivity
 * and closes this screen.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

/**
 * 验证手机号 的页面
 * 
 */
public class RegisterVerifyActivity extends Activity {

    /**
     * Package-visible so the listener objects can read the entered values.
     */
    EditText phoneEdit;
    EditText codeEdit;
    EditText passwordEdit;
    EditText confirmPasswordEdit;
    
    private Button accountButton;
    private Button nextButton;
    private Button loginButton;
    private ImageButton backButton;
    
    private TextView titleText;

    private String pendingText = "";

    LoadingDialog loadingDialog;
    /**
     * Holds this activity for the listeners and for the redirect in onResume.
     */
    Activity activity;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        this.setContentView(R.layout.activity_register_verify);
        activity = this;
        
        new Thread(new VerifyActivityRunnable(this)).start();
        
        backButton = (ImageButton) findViewById(R.id.button_back);
        loginButton = (Button) findViewById(R.id.button_left);
        loginButton.setText("登录");
        // Hidden, yet it still receives VerifyLoginListener.
        loginButton.setVisibility(View.INVISIBLE);
        titleText = (TextView) findViewById(R.id.text_title);
        titleText.setText("注册");
        accountButton = (Button) findViewById(R.id.button_status);
        nextButton = (Button) findViewById(R.id.button_resend);
        phoneEdit = (EditText) findViewById(R.id.edittext_mobilephone_input);
        codeEdit = (EditText) findViewById(R.id.edittext_number);
        passwordEdit = (EditText) findViewById(R.id.edit_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.edit_newpassword_again);
        
        backButton.setOnClickListener(new VerifyBackListener(this));
        loginButton.setOnClickListener(new VerifyLoginListener(this));
        nextButton.setOnClickListener(new VerifyRegisterCheckListener(this));
        accountButton.setOnClickListener(new VerifySubmitListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the loading dialog here keeps it from lingering over a paused screen.
        CommonCTQT.dismissQuietly(loadingDialog);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // finish follows startActivity so Back from MainActivity does not return to this form.
        if (WelcomeActivity.autoLoggedIn) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
